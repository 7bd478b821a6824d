/*
 * Reacts to page changes in the merged background dialog's pager. On each change it pauses
 * timeline playback and shows the apply-all control only on pages other than 0, and only when the
 * dialog allows it. It also marks the page as visited on the dialog, then calls m_2.l0 with a
 * per-page key and a params object bound to the dialog. The visited flags it sets are later read
 * by the dialog's cancel handler.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.ExpandTabBinding;

public final class BackgroundPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MergedBottomDialogFragment fragment;

    public BackgroundPageChangeCallback(MergedBottomDialogFragment mergedBottomDialogFragment) {
        this.fragment = mergedBottomDialogFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        StreamingContextController controller = StreamingContextController.INSTANCE;
        // This runs on every selection, so switching tabs always stops timeline playback before
        // anything else happens.
        StreamingContextController.pauseTimeline();
        MergedBottomDialogFragment mergedBottomDialogFragment = this.fragment;
        // Example: page 0 hides apply-all whatever showApplyAll holds, while page 2 with
        // showApplyAll true shows it. The values 0 and 8 are View.VISIBLE and View.GONE.
        boolean z = i != 0 && mergedBottomDialogFragment.showApplyAll;
        ExpandTabBinding expandTabBinding = mergedBottomDialogFragment.binding;
        if (expandTabBinding != null) {
            View tvApplyAll = expandTabBinding.tvApplyAll;
            Intrinsics.checkNotNullExpressionValue(tvApplyAll, "tvApplyAll");
            tvApplyAll.setVisibility(z ? 0 : 8);
            // Page 0 sets isBackgroundChanged, page 1 sets isFillApplied and page 2 sets
            // isRatioChanged. These flags only ever turn true here, and any other index sets none
            // of them.
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        mergedBottomDialogFragment.isRatioChanged = true;
                    }
                } else {
                    mergedBottomDialogFragment.isFillApplied = true;
                }
            } else {
                mergedBottomDialogFragment.isBackgroundChanged = true;
            }
            // The same page mapping picks the key. An index above 2 returns without any call.
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        FirstEntranceEventParams firstEntranceEventParams = new FirstEntranceEventParams(mergedBottomDialogFragment);
                        m_2.l0("ve_3_5_video_bg_tap", firstEntranceEventParams);
                        return;
                    }
                    return;
                }
                EntranceReportSetter entranceReportSetter = new EntranceReportSetter(mergedBottomDialogFragment);
                m_2.l0("ve_3_19_video_scale_tap", entranceReportSetter);
                return;
            }
            EntranceParamSetter entranceParamSetter = new EntranceParamSetter(mergedBottomDialogFragment);
            m_2.l0("ve_1_4_2_editpage_ratio_tap", entranceParamSetter);
            return;
        }
        // This is reached only while binding is null. The Kotlin helper throws, so the throw null
        // after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
