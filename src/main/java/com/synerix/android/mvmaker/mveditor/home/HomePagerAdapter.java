/*
 * Supplies the fragments for the archive screen's two-page pager. Position 0 gets the
 * HistoryProjectFragment, and every other position gets the ExportedVideoListFragment. Both
 * fragments are read from delegate fields through getValue, and the tab getters expose the same
 * values to other code.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.jetbrains.annotations.NotNull;

public final class HomePagerAdapter extends FragmentStateAdapter {

    @NotNull
    public final ArchiveProjectFragment host;

    @NotNull
    public final og.o_2 homeTab$delegate;

    @NotNull
    public final og.o_2 projectTab$delegate;

    public HomePagerAdapter(@NotNull ArchiveProjectFragment archiveProjectFragment, @NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.host = archiveProjectFragment;
        // The delegates are created from CutRectCallback.historyFragment and
        // CutRectCallback.fragment, and the getters cast their values to the two fragment types.
        this.homeTab$delegate = oj.b_2.T1(CutRectCallback.historyFragment);
        this.projectTab$delegate = oj.b_2.T1(CutRectCallback.fragment);
    }

    public final HistoryProjectFragment getHomeTab() {
        return (HistoryProjectFragment) this.homeTab$delegate.getValue();
    }

    public final ExportedVideoListFragment getProjectTab() {
        return (ExportedVideoListFragment) this.projectTab$delegate.getValue();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    @NotNull
    public final Fragment createFragment(int position) {
        // Any position other than 0, including out-of-range values, yields the project tab.
        return position == 0 ? getHomeTab() : getProjectTab();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The page count is fixed at two, matching positions 0 and 1 used by the page-change
        // callback.
        return 2;
    }
}
