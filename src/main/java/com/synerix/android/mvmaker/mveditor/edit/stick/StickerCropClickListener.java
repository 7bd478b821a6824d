/*
 * One listener class serves two buttons of StickerCropActivity, and actionId picks the button when
 * the listener is built. onClick switches on that id and acts on the stored activity.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

import android.view.View;

public final class StickerCropClickListener implements View.OnClickListener {

    // 0 starts the crop, any other value closes the screen.
    public final int actionId;
    public final StickerCropActivity activity;

    public StickerCropClickListener(StickerCropActivity stickerCropActivity, int actionId) {
        this.actionId = actionId;
        this.activity = stickerCropActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        StickerCropActivity stickerCropActivity = this.activity;
        switch (actionId) {
            case 0: {
                int index = StickerCropActivity.DEFAULT_INDEX;
                // Throws a NullPointerException if no activity was stored, before any crop work
                // starts.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stickerCropActivity, "this$0");
                // The crop work runs in CropLaunchCoroutine, which gets the activity and a null
                // continuation; the scope comes from the activity itself.
                support.ErrorReporter.launch(kotlinx.coroutines.f0_2.i(stickerCropActivity), null, new CropLaunchCoroutine(stickerCropActivity, null), 3);
                return;
            }
            default: {
                int index = StickerCropActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stickerCropActivity, "this$0");
                // Any id other than 0, negative ones included, closes the activity without
                // starting the crop.
                stickerCropActivity.finish();
                return;
            }
        }
    }
}
