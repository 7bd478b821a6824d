package com.synerix.android.mvmaker.mveditor.edit.fragment.speed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.google.common.collect.f0_2;

/**
 * Two pages: position 0 is the normal speed panel, and every other position is the curve panel.
 */
public final class SpeedPagerAdapter extends FragmentStateAdapter {
    public final CurveSpeedFragment curveFragment;
    public final NormalSpeedFragment speedFragment;

    /**
     * Both fragments are built once here. Each gets its own deepCopy() of the clip's speed info,
     * so the two pages edit separate copies.
     */
    public SpeedPagerAdapter(SpeedBottomDialogFragment speedBottomDialogFragment, Fragment fragment) {
        super(fragment);
        f0_2.m(fragment, "fragment");
        CurveSpeedFragment curveSpeedFragment = new CurveSpeedFragment();
        MediaInfo mediaInfo = speedBottomDialogFragment.mediaInfo;
        f0_2.m(mediaInfo, "mediaInfo");
        SpeedFragmentListener speedFragmentListener = speedBottomDialogFragment.listener;
        f0_2.m(speedFragmentListener, "listener");
        curveSpeedFragment.mediaInfo = mediaInfo;
        curveSpeedFragment.speedInfo = mediaInfo.getSpeedInfo().deepCopy();
        curveSpeedFragment.speedPresenter = speedFragmentListener;
        this.curveFragment = curveSpeedFragment;
        NormalSpeedFragment normalSpeedFragment = new NormalSpeedFragment();
        MediaInfo mediaInfo2 = speedBottomDialogFragment.mediaInfo;
        f0_2.m(mediaInfo2, "mediaInfo");
        f0_2.m(speedFragmentListener, "listener");
        normalSpeedFragment.mediaInfo = mediaInfo2;
        normalSpeedFragment.speedInfo = mediaInfo2.getSpeedInfo().deepCopy();
        normalSpeedFragment.speedPresenter = speedFragmentListener;
        // Only the normal panel receives the expanded state.
        normalSpeedFragment.expanded = speedBottomDialogFragment.expanded;
        this.speedFragment = normalSpeedFragment;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the same two instances on every call rather than new fragments.
        return position == 0 ? this.speedFragment : this.curveFragment;
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
