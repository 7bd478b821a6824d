/*
 * Listens for page selection in a ViewPager2 and passes the name of the VFXParam at the selected
 * position, from the dialog's vfxParams, with the adjust-type-show event name.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.media.editorbase.base.VFXParam;

public final class VFxPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final VideoFxAdjustFragment dialog;

    public VFxPageChangeCallback(VideoFxAdjustFragment videoFxAdjustFragment) {
        this.dialog = videoFxAdjustFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        VideoFxAdjustFragment videoFxAdjustFragment = this.dialog;
        // A position at or beyond vfxParams.size() is skipped, so get() never goes out of range.
        if (position < videoFxAdjustFragment.vfxParams.size()) {
            com.google.common.base.m_2.l0("ve_3_20_video_fx_edit_adjust_type_show", new EventTypeBundleLambda(((VFXParam) videoFxAdjustFragment.vfxParams.get(position)).getName()));
        }
    }
}
