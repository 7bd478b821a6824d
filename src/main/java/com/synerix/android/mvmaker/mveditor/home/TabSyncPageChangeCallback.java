/*
 * Page-change callback that keeps a TemplateListFragment's tab strip in step with its ViewPager2
 * by selecting the tab whose index matches the newly selected page.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.databinding.HeaderPagerBaseBinding;

public final class TabSyncPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final TemplateListFragment fragment;

    public TabSyncPageChangeCallback(TemplateListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Reads the fragment's binding on every call, so it must be set while the pager can report
        // page changes.
        HeaderPagerBaseBinding binding = this.fragment.binding;
        TabLayout tabLayout = binding.tabLayout;
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }
}
