/*
 * Reacts to page changes in the filter sheet's two-page pager. It pauses timeline playback,
 * refreshes the page just shown, and then queues showing the "filter" tag on the host fragment.
 * Each page has a flag, isAdapterReset on the filter page and initialized on the adjust page, that
 * skips the refresh on its first selection and enables it afterward.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.SeekExpandBinding;

import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.ShowTagSuspendLambda;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragment;

import lazy.LazyValue;

public final class FilterPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final FilterAdjustFragment fragment;

    public FilterPageChangeCallback(FilterAdjustFragment filterAdjustFragment) {
        this.fragment = filterAdjustFragment;
    }

    @Override
    public final void onPageSelected(int position) {

        StreamingContextController controller = StreamingContextController.INSTANCE;
        // Playback is paused on every page switch, before either page is touched.
        StreamingContextController.pauseTimeline();
        RecyclerView.Adapter adapter = fragment.getBinding().viewPager.getAdapter();
        FilterPagerAdapter fpa = adapter instanceof FilterPagerAdapter ? (FilterPagerAdapter) adapter : null;
        if (fpa != null) {

            switch (position) {
                case 0:
                    LazyValue lazy = fpa.effectFragment;
                    FilterPanelFragment p = (FilterPanelFragment) lazy.getValue();
                    // Reward state is re-checked only on repeat visits and only while the view
                    // exists; the flag is set after the check, so the first selection does
                    // nothing.
                    if (p.getView() != null && p.isAdapterReset) {
                        SeekExpandBinding ef = p.binding;
                        RecyclerView vo = ef != null ? ef.secondaryList : null;
                        RecyclerView.Adapter innerAdapter = vo != null ? vo.getAdapter() : null;

                        FilterEffectAdapter fea = innerAdapter instanceof FilterEffectAdapter ? (FilterEffectAdapter) innerAdapter : null;
                        if (fea != null) {
                            fea.checkRewardState();
                        }
                    }
                    p.isAdapterReset = true;
                    break;

                case 1:
                    LazyValue lazy2 = fpa.adjustPageFragment;
                    AdjustFragment af = (AdjustFragment) lazy2.getValue();
                    // Re-applies the last adjust item on repeat visits while the page's view
                    // exists.
                    if (af.getView() != null && af.initialized) {
                        af.applyAdjustItem(af.lastItem);
                    }
                    af.initialized = true;
                    break;
            }
        }

        String tag = "filter";
        if (kotlin.text.StringsKt.isBlank(tag)) {
            return;
        }


        // Queued through launchWhenStarted, so the tag is not shown while the fragment is below
        // the started state.
        kotlinx.coroutines.f0_2.i(fragment).launchWhenStarted(
                new ShowTagSuspendLambda(fragment, tag, null)
        );

    }
}
