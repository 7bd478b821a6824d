/*
 * Filterable list adapter for filter effect thumbnails, where each row is an item_filter_effect
 * binding whose click goes through ExposeResItemLambda. The selection lives in selectedFilter and
 * changes through updateSelection, which refreshes only the affected rows and then runs
 * checkRewardState to start the reward animation for vip items. selectFilter reports the chosen
 * item to reportTracker and logs a preview event once for each category and item pair.
 * exposureTimes maps item names to the time their row was attached with its icon showing, and it
 * is cleared whenever the selection changes.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.color.GradientColor;
import app.databinding.FilterItemBinding;
import app.project.DiffCallback;

import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.animation.ShowRewardTransition;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.synerix.android.vfx.vfx.archive.VfxArchive;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import text.StringFormatter;
import core.UnitValue;
import search.EffectFilter;
import asset.VfxState;
import functions.Block0;
import kotlin.jvm.functions.Function3;
import holder.BindingHolder;

import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class FilterEffectAdapter extends DataBindingListAdapter implements Filterable {

    public app.request.RequestWrapper bindingHelper;
    public final com.bumptech.glide.RequestManager glideRequests;
    public final LifecycleOwner lifecycleOwner;
    public final EditViewModel editViewModel;
    public final String sourceName;

    /**
     * Called with the item state, true and the item's list position each time selectFilter runs.
     */
    public final Function3 reportTracker;
    public final kotlin.jvm.functions.Function0 invokeCallback;
    /**
     * Maps an item name to SystemClock.elapsedRealtime() taken when its row was attached.
     */
    public final HashMap exposureTimes;
    public final LinkedHashSet visibleKeys;
    public final LinkedHashSet appliedKeys;
    /**
     * Holds the "category_item" keys whose preview event was already logged, so each is logged at
     * most once for each adapter instance.
     */
    public final LinkedHashSet reportedKeys;
    public FilterItemState selectedFilter;
    public GradientColor pendingFilter;


    public FilterEffectAdapter(
            com.bumptech.glide.RequestManager glideRequests1,
            LifecycleOwner lifecycleOwner1,
            EditViewModel editViewModel1,
            String sourceName1,
            Function3 reportTracker1) {

        // DIFF_CALLBACK is static, so it is set when the class loads, before this constructor
        // runs, even though it is declared below.
        super(DIFF_CALLBACK);

        this.invokeCallback = DefaultUnitCallback.INSTANCE;
        Intrinsics.checkNotNullParameter(lifecycleOwner1, "lifecycleOwner");
        this.glideRequests = glideRequests1;
        this.lifecycleOwner = lifecycleOwner1;
        this.editViewModel = editViewModel1;
        this.sourceName = sourceName1;
        this.reportTracker = reportTracker1;
        this.exposureTimes = new HashMap();

        this.visibleKeys = new LinkedHashSet();
        this.appliedKeys = new LinkedHashSet();
        this.reportedKeys = new LinkedHashSet();


    }

    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(4);


    @Override
    public final Filter getFilter() {
        return new EffectFilter(this);
    }

    @Override
    public final ViewDataBinding createBinding(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        ViewDataBinding binding = AdjustFragmentUtils.inflateBindingChecked(
                parent, "parent", R.layout.item_filter_effect, null, false
        );
        FilterItemBinding binding2 = (FilterItemBinding) binding;
        // The root is made clickable and focusable so it takes both touch clicks and focus.
        binding2.getRoot().setClickable(true);
        View root = binding2.getRoot();
        root.setFocusable(true);

        ViewUtils.setOnClickAction(root, new ExposeResItemLambda(binding2, this));


        Intrinsics.checkNotNullExpressionValue(binding, "also(...)");
        return (FilterItemBinding) binding;

    }

    public final void selectFilter(FilterItemState itemState) {

        invokeCallback.invoke();
        pendingFilter = null;

        // The position is reported as 0 when the item is not in the current list.
        Integer iIndexOf = getCurrentList().indexOf(itemState);
        if (iIndexOf.intValue() < 0) {
            iIndexOf = null;
        }

        Integer i2 = iIndexOf != null ? iIndexOf.intValue() : 0;
        reportTracker.invoke(
                itemState,
                true,
                i2
        );

        // Expects a non-null item and category, because their names build the report key.
        FilterItem item = itemState.item;
        String name = item.category.getName();
        String key = StringFormatter.concatWith(name, "_")
                .append(item.name).toString();

        // The preview event fires only the first time a key is seen: category "warm" with item
        // "w1" is logged once under "warm_w1".
        if (!reportedKeys.contains(key)) {
            reportedKeys.add(key);
            com.google.common.base.m_2.l0("ve_3_1_filter_res_preview", new FilterEventLambda(name, key, this));
        }
        exposureTimes.clear();

    }

    /**
     * With changeSelection false the field is set without refreshing any row. With true, the old
     * and new rows are refreshed, and picking the already selected item refreshes nothing.
     * checkRewardState runs in every case.
     */
    public final void updateSelection(FilterItemState filterItem, boolean changeSelection) {
        if (!changeSelection) {
            this.selectedFilter = filterItem;

        } else {
            if (filterItem == null) {
                FilterItemState i4 = selectedFilter;
                int index = -1;
                if (i4 != null) {
                    index = getCurrentList().indexOf(i4);
                }

                UnitValue i2 = UnitValue.INSTANCE;
                selectedFilter = null;
                // index stays -1 when there was no selection or it is not in the current list, and
                // then no row is refreshed.
                if (index != -1) {
                    notifyItemChanged(index, i2);
                }
            } else if (!Intrinsics.areEqual(filterItem, selectedFilter)) {

                int i = -1;
                FilterItemState i4 = selectedFilter;
                if (i4 != null) {
                    i = getCurrentList().indexOf(i4);
                }

                UnitValue i2 = UnitValue.INSTANCE;
                selectedFilter = filterItem;
                if (i != -1) {
                    notifyItemChanged(i, i2);
                }

                // Looked up after the assignment, so the new row rebinds with the new selection in
                // place.
                int indexOf = getCurrentList().indexOf(selectedFilter);
                if (indexOf != -1) {
                    notifyItemChanged(indexOf, i2);
                }
                exposureTimes.clear();
            }
        }
        checkRewardState();
    }

    /**
     * Starts the reward transition only for a selected vip item and only while the view model
     * allows animations; in every other case it does nothing.
     */
    public final void checkRewardState() {
        FilterItemState filterItemState = selectedFilter;
        if (!(filterItemState == null || filterItemState.item == null || !filterItemState.item.vip)) {
            EditViewModel i = this.editViewModel;
            if (i.isAnimationAllowed) {
                RewardParam.CREATOR.getClass();
                RewardParam reward = RewardParamCreator.createParam(filterItemState.item, this.sourceName);

                i.startAnimation(
                        new ShowRewardTransition(reward)
                );
                return;
            }

        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        super.onViewAttachedToWindow(bindingHolder);
        FilterItemBinding baseBinding = (FilterItemBinding) bindingHolder.binding;
        // Exposure start is recorded only when the icon is shown and the item has a non-empty
        // name; a later attach under the same name overwrites the earlier time.
        if (baseBinding.iconView.isShown()) {
            FilterItemState f = baseBinding.filterItem;
            FilterItem item = f != null ? f.item : null;

            String i = item != null ? item.name : null;

            if (i != null && i.length() != 0) {
                exposureTimes.put(i, SystemClock.elapsedRealtime());
            }
        }


    }


    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        super.onViewDetachedFromWindow(bindingHolder);


        FilterItemState filterItemState = ((FilterItemBinding) bindingHolder.binding).filterItem;
        FilterItem item = null;
        if (filterItemState != null) {
            item = filterItemState.item;
        }

        if(filterItemState != null) {
            VfxArchive archive = filterItemState.archive;
            if(!(archive == null || archive.isExtracted())) {
                VfxState assetStatus = VfxState.ABSENT;
            }
        }
    }

}
