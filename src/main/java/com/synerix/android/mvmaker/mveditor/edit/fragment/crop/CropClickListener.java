/*
 * One click listener class serves the crop fragment's buttons. Each instance is bound to an action
 * code that picks the branch: 0 cancels, 1 confirms, 2 resets, 3 flips, 4 rotates and any other
 * code toggles preview playback. Every branch reads or writes the fragment's shared state (the
 * cropProject callback, ratioChangeEnabled, rotation, binding, cropInfo). All branches except
 * cancel and the playback toggle do nothing while ratio changes are disabled.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop;

import android.view.View;


import app.databinding.CropPanelBinding;
import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.mvmaker.mveditor.data.RatioRepository;
import com.synerix.android.mvmaker.mveditor.edit.view.RatioListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CropClickListener implements View.OnClickListener {
    public final int action;
    public final CropFragment fragment;

    public CropClickListener(CropFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final int currentAction = action;
        final CropFragment f = fragment;

        switch (currentAction) {
            case 0: {
                int i = CropFragment.requestCode;
                Intrinsics.checkNotNullParameter(f, "this$0");
                CropCallback callback = f.cropProject;
                if (callback != null) {
                    // Cancel is reported even when ratio changes are disabled, and the dialog
                    // closes whether or not a callback is set.
                    callback.onCancel();
                }
                f.dismissAllowingStateLoss();
                return;
            }
            case 1: {
                int i = CropFragment.requestCode;
                Intrinsics.checkNotNullParameter(f, "this$0");
                if (f.ratioChangeEnabled) {
                    CropCallback callback = f.cropProject;
                    if (callback != null) {
                        // The dialog closes only when confirming is allowed; otherwise the click
                        // is ignored.
                        callback.onConfirm();
                    }
                    f.dismissAllowingStateLoss();
                }
                return;
            }
            case 2: {
                int i = CropFragment.requestCode;
                Intrinsics.checkNotNullParameter(f, "this$0");
                if (f.ratioChangeEnabled) {
                    // Reset order: scale and rotation go back to zero, the default ratio is sent
                    // to the callback and marked in the ratio list, and only then is onReset
                    // called.
                    f.updateRotationScale(0f);
                    f.rotation = 0;
                    RatioInfo ratio = RatioRepository.getDefaultRatio();
                    CropCallback callback = f.cropProject;
                    if (callback != null) {
                        callback.onRatioSelected(ratio);
                    }
                    CropPanelBinding binding = f.binding;
                    if (binding == null) {
                        // The binding must be set by this point; if not, this throws rather than
                        // skipping the list update.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = binding.rulerList.getAdapter();
                    RatioListAdapter la =
                            (adapter instanceof RatioListAdapter) ? (RatioListAdapter) adapter : null;
                    if (la != null) {
                        la.updateSelection(ratio);
                    }
                    CropCallback callback2 = f.cropProject;
                    if (callback2 != null) {
                        callback2.onReset();
                    }
                }
                return;
            }
            case 3: {
                int i = CropFragment.requestCode;
                Intrinsics.checkNotNullParameter(f, "this$0");
                if (f.ratioChangeEnabled) {
                    CropCallback callback = f.cropProject;
                    if (callback != null) {
                        // false is passed as the vertical flag, so this button does the
                        // non-vertical flip.
                        callback.onFlip(false);
                    }
                }
                return;
            }
            case 4: {
                int i = CropFragment.requestCode;
                Intrinsics.checkNotNullParameter(f, "this$0");
                if (f.ratioChangeEnabled) {
                    // The callback gets the full angle, base plus user rotation, before the user
                    // rotation is reduced modulo 360. Java's % keeps the sign, so from -270 the
                    // callback gets base-360 and rotation becomes 0, while from 0 it gets base-90
                    // and rotation stays -90.
                    f.rotation = f.rotation - 90;
                    CropCallback callback = f.cropProject;
                    if (callback != null) {
                        callback.onRotate(f.baseRotation + f.rotation);
                    }
                    f.rotation %= 360;
                }
                return;
            }
            default: {
                int i = CropFragment.requestCode;
                Intrinsics.checkNotNullParameter(f, "this$0");
                CropPreviewTimeline preview = f.cropInfo;
                if (preview != null) {
                    preview.togglePlayback();
                }
                return;
            }
        }
    }
}
