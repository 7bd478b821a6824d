/*
 * Lists the seven mask choices in a RecyclerView, marks the chosen row and turns each tap into a
 * MaskItemClickHandler that gets the holder, this adapter and the tapped item. selectedIndex is
 * the selection state read at bind time. recyclerView is non-null only between attach and detach.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.reflect.ViewExtensions;

import adapter.BindingListAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.databinding.IconTextBinding5;

import functions.Block1;

import holder.BindingHolder;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;

public final class MaskAdapter extends BindingListAdapter {
    /**
     * The MaskTypeChangeHandler given at construction, kept as a function that takes the picked
     * MaskItem.
     */
    public final kotlin.jvm.functions.Function1<MaskItem, kotlin.Unit> host;
    public RecyclerView recyclerView;
    /**
     * -1 means nothing has been picked yet.
     */
    public int selectedIndex;

    public MaskAdapter(MaskTypeChangeHandler maskTypeChangeHandler) {
        this.host = maskTypeChangeHandler;
        this.selectedIndex = -1;
        // The order fixes the positions: 0 none, 1 line, 2 mirror, 3 circle, 4 rect, 5 heart, 6
        // star; each adapter reuses the same shared instances.
        setItems(kotlin.collections.CollectionsKt.toList(CollectionsKt.arrayListOf(new MaskItem[]{NoneMaskItem.instance, LineMaskItem.instance, MirrorMaskItem.instance, CircleMaskItem.instance, RectMaskItem.instance, HeartMaskItem.instance, StarMaskItem.instance})));
    }

    @Override
    public final void bindItem(BindingHolder holder, Object obj, int position) {
        MaskItem maskItem = (MaskItem) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(maskItem, "item");
        IconTextBinding5 iconTextBinding5 = (IconTextBinding5) holder.binding;
        // Nothing selected yet means the first ("none") item is shown as selected
        iconTextBinding5.getRoot().setSelected((this.selectedIndex == -1 && position == 0) || this.selectedIndex == position);
        iconTextBinding5.iconView.setImageResource(maskItem.iconRes);
        iconTextBinding5.labelView.setText(maskItem.textRes);
        View view = iconTextBinding5.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        // A fresh handler is made on each bind, so it holds the item now at this position and not
        // one from an earlier bind of a reused holder.
        ViewExtensions.setClickListener(view, new MaskItemClickHandler(holder, this, maskItem));
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup viewGroup, int viewType) {
        ViewDataBinding inflate = (ViewDataBinding) AdjustFragmentUtils.inflateBindingChecked(viewGroup, "parent", R.layout.layout_mask_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The cast throws ClassCastException if layout_mask_item ever binds to another type.
        return (IconTextBinding5) inflate;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Cleared again on detach, so the adapter keeps no reference to a list it is no longer
        // attached to.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
