/*
 * Click listener for the template crop fragment, one instance per button, with the action code
 * choosing the branch: 0 cancels, 1 confirms, 2 resets, 3 flips and every other code rotates by
 * -90 degrees. Unlike the plain crop screen it has no playback toggle, and reset needs a media
 * info and does not touch the ratio.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateCropClickListener implements View.OnClickListener {
    public final int action;
    public final TemplateCropFragment fragment;

    public TemplateCropClickListener(TemplateCropFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v){
        int requestCode;
        switch (action) {
            case 0: {
                requestCode = TemplateCropFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CropCallback callback = fragment.cropProject;
                if (callback != null) {
                    // Cancel runs regardless of ratioChangeEnabled and always dismisses.
                    callback.onCancel();
                }
                fragment.dismissAllowingStateLoss();
                return;
            }
            case 1: {
                requestCode = TemplateCropFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.ratioChangeEnabled) {
                    CropCallback callback = fragment.cropProject;
                    if (callback != null) {
                        callback.onConfirm();
                    }
                    // Dismissal happens only when confirming is allowed.
                    fragment.dismissAllowingStateLoss();
                }
                return;
            }
            case 2: {
                requestCode = TemplateCropFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Rotation and scale are reset before onReset, so the fragment's rotation is
                // already zero when onReset runs.
                if (fragment.ratioChangeEnabled && fragment.mediaInfo != null) {
                    fragment.updateRotationScale(0f);
                    fragment.rotation = 0;
                    CropCallback callback = fragment.cropProject;
                    if (callback != null) {
                        callback.onReset();
                    }
                }
                return;
            }
            case 3: {
                requestCode = TemplateCropFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.ratioChangeEnabled) {
                    CropCallback callback = fragment.cropProject;
                    if (callback != null) {
                        // false is passed as the vertical flag.
                        callback.onFlip(false);
                    }
                }
                return;
            }
            default: {
                requestCode = TemplateCropFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                boolean enabled = fragment.ratioChangeEnabled;
                if (enabled) {
                    // The full angle, base plus the new rotation, is sent before the rotation is
                    // reduced modulo 360. With Java's signed %, rotation -270 becomes -360, the
                    // callback gets base-360, and rotation is stored as 0.
                    fragment.rotation = -90 + fragment.rotation;
                    CropCallback callback = fragment.cropProject;
                    if (callback != null) {
                        callback.onRotate(fragment.baseRotation + fragment.rotation);
                    }
                    fragment.rotation %= 360;
                }

                return;
            }
        }
    }
}
