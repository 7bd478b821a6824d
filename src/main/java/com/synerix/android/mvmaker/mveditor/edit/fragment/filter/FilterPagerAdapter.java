/*
 * Supplies the filter sheet's two pager pages: position 0 gets the filter panel and any other
 * position gets the adjust page. Each fragment is built from its factory on first request, and the
 * same instance is returned afterward.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragment;
import kotlin.jvm.internal.Intrinsics;

import lazy.LazyValue;
import helper.ClipEffectHelper;

public final class FilterPagerAdapter extends FragmentStateAdapter {
    public final FilterAdjustFragment adjustFragment;

    public final LazyValue effectFragment;
    public final LazyValue adjustPageFragment;

    public FilterPagerAdapter(FilterAdjustFragment filterAdjustFragment, Fragment fragment) {
        super(fragment);

        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.adjustFragment = filterAdjustFragment;

        this.effectFragment = ClipEffectHelper.lazy(new FilterFragmentFactoryLambda(filterAdjustFragment));
        this.adjustPageFragment = ClipEffectHelper.lazy(new AdjustFragmentFactoryLambda(filterAdjustFragment));
    }

    @Override
    public final int getItemCount() {
        // A fixed count of two pages, matching the two cases handled in FilterPageChangeCallback.
        return 2;
    }

    @Override
    public final Fragment createFragment(int i) {
        if (i == 0) {
            return (FilterPanelFragment) this.effectFragment.getValue();
        } else {
            return (AdjustFragment) this.adjustPageFragment.getValue();
        }
    }


}
