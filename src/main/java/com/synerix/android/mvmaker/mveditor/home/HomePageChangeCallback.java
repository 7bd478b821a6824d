/*
 * Keeps the archive screen's two-page pager and its header in step. Each page change turns off
 * selection mode in both tabs, then marks tvStatus selected for page 0 and tvSubtitle selected for
 * page 1.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.MainPagerBinding;
import org.jetbrains.annotations.NotNull;

public final class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {

    @NotNull
    public final ArchiveProjectFragment host;

    public HomePageChangeCallback(@NotNull ArchiveProjectFragment archiveProjectFragment) {
        this.host = archiveProjectFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        HomePagerAdapter homePagerAdapter = this.host.pagerAdapter;
        // If pagerAdapter is still null, resetting selection mode is skipped, but the header is
        // still updated.
        if (homePagerAdapter != null) {
            homePagerAdapter.getHomeTab().setSelectionMode(false);
            homePagerAdapter.getProjectTab().setSelectionMode(false);
        }
        MainPagerBinding mainPagerBinding = this.host.binding;
        // An unset binding throws the uninitialized-property exception, and the throw after it is
        // never reached.
        if (mainPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Any position other than 0 or 1 leaves both header views unselected.
        mainPagerBinding.tvStatus.setSelected(position == 0);
        MainPagerBinding mainPagerBinding2 = this.host.binding;
        if (mainPagerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        mainPagerBinding2.tvSubtitle.setSelected(position == 1);
    }
}
