/*
 * Builds one pager page per caption compound category, each a three-column grid with its own
 * CompoundVfxAdapter sharing this view model and listener. Binding tags each page with its
 * category name and records its adapter in adaptersByType, so submitList can route a category's
 * effect list to the right grid. Since pages are recycled, a bind drops the old name's entry
 * before recording the new one.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound;

import android.view.ViewGroup;

import androidx.lifecycle.p0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.ui.decoration.SpacingItemDecoration;

import java.util.LinkedHashMap;
import java.util.List;

import app.template.CaptionCompoundCategory;

public final class CompoundCategoryAdapter extends RecyclerView.Adapter {

    public final ViewPager2 pager;

    public final CompoundUnzipViewModel viewModel;

    public final List<CaptionCompoundCategory> vfxCategoryList;

    public final VfxSelectionListener listener;

    /**
     * Category name to the grid adapter now showing it; only pages bound with a non-blank name
     * appear here.
     */
    public final LinkedHashMap adaptersByType;

    public CompoundCategoryAdapter(ViewPager2 viewPager2, CompoundUnzipViewModel compoundUnzipViewModel, List list, MultiCallbackAdapter multiCallbackAdapter) {
        Intrinsics.checkNotNullParameter(list, "vfxCategoryList");
        this.pager = viewPager2;
        this.viewModel = compoundUnzipViewModel;
        this.vfxCategoryList = list;
        this.listener = multiCallbackAdapter;
        this.adaptersByType = new LinkedHashMap();
    }

    public final CompoundVfxAdapter getAdapterForType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Returns null when no bound page currently shows this type.
        return (CompoundVfxAdapter) this.adaptersByType.get(type);
    }

    /**
     * Shows the loaded effects of one category (type) on its page. The items are caption compounds
     * (or their wrappers); the current type (currentType) gets the standard entry (standardEntry)
     * first. When the category's page has not been bound yet, there is no grid to fill:
     * rebuildPages runs instead, and the list comes again once the pages are laid out.
     */
    public final void submitList(List data, String type, kotlin.jvm.functions.Function0 rebuildPages,
            kotlin.jvm.functions.Function0 standardEntry, kotlin.jvm.functions.Function0 currentType) {
        Intrinsics.checkNotNullParameter(type, "type");
        CompoundVfxAdapter adapter = getAdapterForType(type);
        if (adapter == null) {
            rebuildPages.invoke();
            return;
        }
        // Items that are neither VideoFxWrapper nor CaptionCompound are skipped, and null data
        // yields just the standard entry or an empty list. Example: for the current type with two
        // compounds in data, the grid gets three rows, standard first.
        java.util.ArrayList<VideoFxWrapper> items = new java.util.ArrayList<>();
        if (Intrinsics.areEqual(type, currentType.invoke())) {
            items.add(new VideoFxWrapper((app.template.CaptionCompound) standardEntry.invoke()));
        }
        if (data != null) {
            for (Object item : data) {
                if (item instanceof VideoFxWrapper) {
                    items.add((VideoFxWrapper) item);
                } else if (item instanceof app.template.CaptionCompound) {
                    items.add(new VideoFxWrapper((app.template.CaptionCompound) item));
                }
            }
        }
        adapter.submitList(items);
    }

    @Override
    public final int getItemCount() {
        // The page count comes from vfxCategoryList while onBindViewHolder takes each page's name
        // from the view model's list, so the two lists must line up by position.
        return this.vfxCategoryList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        RecyclerView recyclerView = categoryViewHolder.recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        String typeForCategory = null;
        // A null list or an out-of-range position leaves the page without a name, so it is tagged
        // null and not registered.
        List list = (List) ((p0_2) this.viewModel.unzipRootLazy.getValue()).d();
        if (list != null && position >= 0 && position < list.size()) {
            typeForCategory = ((CaptionCompoundCategory) list.get(position)).name;
        }
        Object previousType = recyclerView.getTag();
        // The old entry is removed only if it still points at this page's adapter, so a name
        // another page has since taken over stays mapped. Example: a page recycled from A to B
        // drops A and records B; a later submitList for A then calls rebuildPages.
        if (previousType != null && adapter != null && this.adaptersByType.get(previousType) == adapter) {
            this.adaptersByType.remove(previousType);
        }
        recyclerView.setTag(typeForCategory);
        // The grid adapter is made once per page view and reused on rebinds; a reused one is told
        // to redraw everything.
        if (adapter == null) {
            recyclerView.setAdapter(new CompoundVfxAdapter(this.viewModel, this.listener));
        } else {
            adapter.notifyDataSetChanged();
        }
        RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
        if (typeForCategory != null && !kotlin.text.StringsKt.isBlank(typeForCategory) && (currentAdapter instanceof CompoundVfxAdapter)) {
            this.adaptersByType.put(typeForCategory, (CompoundVfxAdapter) currentAdapter);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RecyclerView recyclerView = new RecyclerView(viewGroup.getContext());
        // Spacing comes from the dp_18 and dp_12 dimensions, already converted to pixels for the
        // decoration.
        int spacing18 = recyclerView.getResources().getDimensionPixelSize(R.dimen.dp_18);
        int spacing12 = recyclerView.getResources().getDimensionPixelSize(R.dimen.dp_12);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacing18, spacing12, 0));
        recyclerView.getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        // Pages fill the parent both ways; ViewPager2 requires match_parent pages and throws
        // otherwise.
        recyclerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new CategoryViewHolder(recyclerView);
    }
}
