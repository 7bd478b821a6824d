/*
 * Handles clicks on the filter sheet's buttons: mode 0 commits the chosen filter and adjustments,
 * and any other mode just closes the sheet. A commit reads the selected filter and segment state
 * from the filter panel page, builds FilterParams, optionally builds adjust params, and stops if
 * the reward check returns true. Otherwise it logs an add event, sets pendingSave, dismisses the
 * sheet, and passes a deep copy of the sheet's filter data to the tab adapter's onFilterUpdated.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import android.view.View;

import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.FilterData;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.VfxSegment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragment;
import kotlin.jvm.internal.Intrinsics;

import text.StringFormatter;
import lazy.LazyValue;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick: 0 commits, any other value dismisses.
     */
    public final int id;
    public final FilterAdjustFragment target;

    public FilterClickListener(FilterAdjustFragment target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;

        Object obj = this.target;

        switch (i) {
            case 0:
                FilterAdjustFragment fadj = (FilterAdjustFragment) obj;
                int i2 = FilterAdjustFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fadj, "this$0");

                // When the pager has no FilterPagerAdapter, a commit click does nothing at all.
                Object object = fadj.getBinding().viewPager.getAdapter();
                FilterPagerAdapter i3 = object instanceof FilterPagerAdapter ? (FilterPagerAdapter) object : null;
                if (i3 != null) {
                    FilterParams filterParams = null;

                    // Filter parameters are gathered only when showMenuOnStart is set; otherwise
                    // filterParams stays null and the add event below is skipped.
                    if (i3.adjustFragment.showMenuOnStart) {
                        LazyValue lazy = i3.effectFragment;
                        FilterPanelFragment fpf = (FilterPanelFragment) lazy.getValue();
                        FilterEffectAdapter fea = fpf.filterAdapter;
                        FilterItemState effectInfo =  fea != null ? fea.selectedFilter : null;
                        String categoryName = "";
                        // Falls back to "" when there is no selection, item, category or category
                        // name; despite its name it holds the category's display name.
                        String categoryId =
                                (effectInfo == null || effectInfo.item == null || effectInfo.item.category == null || (categoryName = effectInfo.item.category.getName()) == null)
                                        ? "" : categoryName;
                        String subtypeId = "";
                        if (effectInfo != null) {
                            FilterItem item = effectInfo.item;
                            if (item != null) {
                                String itemName = item.name;
                                String name = itemName == null ? "" : itemName;
                                subtypeId = name;
                            }
                        }

                        filterParams = new FilterParams();
                        filterParams.type = "filter";
                        filterParams.categoryId = categoryId;
                        filterParams.subtypeId = subtypeId;
                        boolean vip = false;
                        if (effectInfo != null) {
                            FilterItem filterItem = effectInfo.item;
                            if (filterItem != null) {
                                vip = filterItem.vip;
                            }
                        }
                        // enabled carries the item's vip flag, and it is false when nothing is
                        // selected.
                        filterParams.enabled = vip;

                        VfxSegment currentSegment = fpf.editingSegment;
                        boolean pathsDiffer = false;

                        String s = (currentSegment != null ? currentSegment.getFilterPath() : null);
                        FilterInfo fi = fpf.filterInfo;

                        VfxSegment fiSegment;
                        String fip = (fi != null && ((fiSegment = fi.getVfxSegment()) != null))
                                ? fiSegment.getFilterPath() : null;

                        // sourceChanged is true when the edited segment's filter path differs from
                        // the path in filterInfo; two nulls count as equal, so with neither
                        // present it is false.
                        if (!Intrinsics.areEqual(s, fip)) {
                            pathsDiffer = true;
                        }
                        filterParams.sourceChanged = pathsDiffer;

                        Float intensityDiffer = null;
                        if (fpf.editingSegment != null) {
                            intensityDiffer = fpf.editingSegment.getIntensity();
                        }
                        boolean timeSame = true;

                        Float f3 = null;
                        FilterInfo fi3 = fpf.filterInfo;

                        VfxSegment fi3Segment;
                        if (fi3 != null && ((fi3Segment = fi3.getVfxSegment()) != null)) {
                            f3 = fi3Segment.getIntensity();
                        }
                        // Despite its name, timeChanged records an intensity change: for example
                        // 0.8 on the edited segment against 1.0 in filterInfo gives true.
                        if (!Intrinsics.areEqual(intensityDiffer, f3)) {
                            timeSame = false;
                        }
                        filterParams.timeChanged = !timeSame;


                        VfxSegment currentEdit = fpf.editingSegment;
                        boolean hasSegmentOrFilterInfo  = (currentEdit != null || fpf.filterInfo != null);
                        if (hasSegmentOrFilterInfo) {
                            if (currentEdit != null) {

                                FilterInfo filterInfo3 = fpf.filterInfo;
                                VfxSegment currentFilter = (filterInfo3 != null) ? filterInfo3.getVfxSegment() : null;
                                currentEdit.equals(currentFilter);
                            }
                        }

                        filterParams.filterInfo = fpf.filterInfo;
                    }


                    FilterParams ap = null;
                    // Adjust parameters are built only when isMultiple is set; otherwise ap stays
                    // null.
                    if (i3.adjustFragment.isMultiple) {
                        ap = ((AdjustFragment) i3.adjustPageFragment.getValue()).buildAdjustParam();
                    }

                    // A true result ends the click here, so the sheet stays open and nothing is
                    // saved.
                    boolean rewardUnlocked = FilterAdjustFragment.isRewardUnlocked(i3.adjustFragment, filterParams, ap);

                    if (rewardUnlocked) return;

                    if (filterParams != null) {

                        LazyValue lazy = i3.effectFragment;
                        FilterPanelFragment fpf = (FilterPanelFragment) lazy.getValue();
                        FilterEffectAdapter fea = fpf.filterAdapter;
                        FilterItemState effectInfo =  fea != null ? fea.selectedFilter : null;

                        if (effectInfo != null && effectInfo.item != null) {
                            FilterItem item = effectInfo.item;
                            String name = item.category.getName();
                            // The event label is the category name, "_" and the item name, so
                            // category "warm" with item "w1" gives "warm_w1".
                            String eventName = StringFormatter.concatWith(name, "_").append(item.name).toString();
                            String fromType = "video";
                            ClipInfo clipInfo = fpf.mediaInfo;

                            // The source is reported as "pip" for picture-in-picture clips and as
                            // "video" otherwise.
                            if (clipInfo != null && clipInfo.isPipMediaInfo()) {
                                fromType = "pip";
                            }

                            com.google.common.base.m_2.l0("ve_3_1_filter_res_add", new FilterEventWithFromLambda(name, eventName, fromType));
                        }
                    }


                    FilterAdjustFragment fadj1 = i3.adjustFragment;
                    // pendingSave is set before dismissAllowingStateLoss, so it is already true by
                    // the time the dismissal runs.
                    fadj1.pendingSave =true;
                    fadj1.dismissAllowingStateLoss();

                    // The deep copy leaves the sheet's own filterData untouched. Its normal filter
                    // is then replaced with the clip's current one, or with null when there is no
                    // clip or no filter data.
                    FilterData fd = fadj1.filterData.deepCopy();
                    ClipInfo mi = fadj1.mediaInfo;


                    FilterInfo filterInfo = null;
                    if (mi != null) {
                        FilterData fd2 = mi.getFilterData();
                        filterInfo = fd2 != null ? fd2.getNormalFilter() : null;
                    }
                    fd.setNormalFilter(filterInfo);

                    FilterActionListener filterActionListener = fadj1.tabAdapter;

                    if (filterActionListener != null) {

                        // With no tab adapter set, the commit is dropped after the sheet has
                        // already been dismissed.
                        filterActionListener.onFilterUpdated(fd, filterParams, ap);
                    }
                }
                return;

            default:
                FilterAdjustFragment fadj2 = (FilterAdjustFragment) obj;

                int i4 = FilterAdjustFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fadj2, "this$0");
                // Any other id closes the sheet without saving.
                fadj2.dismissAllowingStateLoss();

        }
    }
}
