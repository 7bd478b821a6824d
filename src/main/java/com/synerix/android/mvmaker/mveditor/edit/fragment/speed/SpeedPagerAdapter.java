/*
 * Supplies the two pages of a ViewPager2: position 0 is the normal-speed page and any other
 * position is the curve page. The constructor builds both pages from the dialog's mediaInfo and
 * listener. createFragment hands out a fresh instance each time, carrying over the previous
 * instance's references. Because the same speedInfo object passes from instance to instance, edits
 * on a page survive when the pager recreates it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedPagerAdapter extends FragmentStateAdapter {
    /**
     * Latest instance given out for each page; createFragment replaces these fields each time it
     * runs.
     */
    public CurveSpeedFragment curveFragment;
    public NormalSpeedFragment speedFragment;

    /**
     * Both fragments are first built here. Each gets its own deepCopy() of the clip's speed info,
     * so the two pages edit separate copies.
     */
    public SpeedPagerAdapter(SpeedBottomDialogFragment speedBottomDialogFragment, Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        CurveSpeedFragment curveSpeedFragment = new CurveSpeedFragment();
        MediaInfo mediaInfo = speedBottomDialogFragment.mediaInfo;
        // A null mediaInfo or listener throws here, before either page is set up.
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        SpeedFragmentListener speedFragmentListener = speedBottomDialogFragment.listener;
        Intrinsics.checkNotNullParameter(speedFragmentListener, "listener");
        curveSpeedFragment.mediaInfo = mediaInfo;
        curveSpeedFragment.speedInfo = mediaInfo.getSpeedInfo().deepCopy();
        curveSpeedFragment.speedPresenter = speedFragmentListener;
        this.curveFragment = curveSpeedFragment;
        NormalSpeedFragment normalSpeedFragment = new NormalSpeedFragment();
        MediaInfo mediaInfo2 = speedBottomDialogFragment.mediaInfo;
        Intrinsics.checkNotNullParameter(mediaInfo2, "mediaInfo");
        Intrinsics.checkNotNullParameter(speedFragmentListener, "listener");
        normalSpeedFragment.mediaInfo = mediaInfo2;
        normalSpeedFragment.speedInfo = mediaInfo2.getSpeedInfo().deepCopy();
        normalSpeedFragment.speedPresenter = speedFragmentListener;
        // expanded is read from the dialog only once, at construction.
        normalSpeedFragment.expanded = speedBottomDialogFragment.expanded;
        this.speedFragment = normalSpeedFragment;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns a new instance on every call, carrying over the state of the previous one.
        if (position == 0) {
            NormalSpeedFragment old = this.speedFragment;
            NormalSpeedFragment normalSpeedFragment = new NormalSpeedFragment();
            normalSpeedFragment.mediaInfo = old.mediaInfo;
            // The reference is reused rather than deep-copied again, so the new page keeps the old
            // page's edits.
            normalSpeedFragment.speedInfo = old.speedInfo;
            normalSpeedFragment.speedPresenter = old.speedPresenter;
            normalSpeedFragment.expanded = old.expanded;
            this.speedFragment = normalSpeedFragment;
            return normalSpeedFragment;
        }
        // Every position other than 0 yields the curve page, which carries no expanded flag.
        CurveSpeedFragment oldCurve = this.curveFragment;
        CurveSpeedFragment curveSpeedFragment = new CurveSpeedFragment();
        curveSpeedFragment.mediaInfo = oldCurve.mediaInfo;
        curveSpeedFragment.speedInfo = oldCurve.speedInfo;
        curveSpeedFragment.speedPresenter = oldCurve.speedPresenter;
        this.curveFragment = curveSpeedFragment;
        return curveSpeedFragment;
    }

    @Override
    public final int getItemCount() {
        // The page count is fixed at two, matching the two branches of createFragment.
        return 2;
    }
}
