/*
 * Receives ratio picks from the format page, stores each as the dialog's selectedRatio, and pushes
 * it to the merge controller at once.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.merge.DrawRectBackgroundListener;
import kotlin.jvm.internal.Intrinsics;

import ratio.RatioPickListener;

public final class RatioChangeListener implements RatioPickListener {

    public final MergedBottomDialogFragment fragment;

    public RatioChangeListener(MergedBottomDialogFragment mergedBottomDialogFragment) {
        this.fragment = mergedBottomDialogFragment;
    }

    @Override
    public final void onRatioSelected(RatioInfo newRatioInfo) {
        Intrinsics.checkNotNullParameter(newRatioInfo, "newRatioInfo");
        // A new RatioInfo is built from the pick, and that one object is both stored and passed
        // on, so the confirm handler compares this object with originalRatio.
        RatioInfo ratioInfo = new RatioInfo(newRatioInfo);
        MergedBottomDialogFragment fragment = this.fragment;
        fragment.selectedRatio = ratioInfo;
        ((DrawRectBackgroundListener) fragment.mergeController).onRatioChanged(ratioInfo);
    }
}
