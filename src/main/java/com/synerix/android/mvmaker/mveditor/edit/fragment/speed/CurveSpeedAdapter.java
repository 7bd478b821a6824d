/*
 * Binds a list of SpeedCurveInfo presets to item views and keeps track of which one is selected
 * through each item's own selected flag. createBinding inflates an item and attaches its click
 * handler once. bindItem fills the icon and label from resource names held by the item. selectItem
 * rewrites the selected flags across the inherited items list and redraws everything.
 * getSelectedItem reads the first flagged item back.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.synerix.android.media.editorbase.base.SpeedCurveInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import adapter.BindingListAdapter;
import compat.ResourceLoader;
import app.databinding.SpeedCurveBinding;
import app.databinding.IconNameBinding2;
import functions.Block1;
import holder.BindingHolder;

import java.util.ArrayList;
import java.util.Iterator;

public final class CurveSpeedAdapter extends BindingListAdapter {
    public Block1 itemClickListener;

    @Override
    public final void bindItem(BindingHolder bindingHolder, Object obj, int position) {
        SpeedCurveInfo speedCurveInfo = (SpeedCurveInfo) obj;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(speedCurveInfo, "item");
        SpeedCurveBinding binding = (SpeedCurveBinding) bindingHolder.binding;
        ((IconNameBinding2) binding).speedCurve = speedCurveInfo;
        AppCompatImageView appCompatImageView = binding.iconView;
        // Icon and label both take the item's selected flag, so any selected-state styling on
        // either view follows the item.
        appCompatImageView.setSelected(speedCurveInfo.isSelected());
        TextView textView = binding.label;
        textView.setSelected(speedCurveInfo.isSelected());
        // The label text comes from a resource looked up by the item's name, not from a literal
        // string.
        ViewUtils.setTextFromResourceName(textView, speedCurveInfo.getName());
        String drawableResName = speedCurveInfo.getDrawableResName();
        Intrinsics.checkNotNullParameter(drawableResName, "name");
        // getIdentifier finds the drawable named by the item inside the app's own package. Android
        // returns 0 when no drawable has that name.
        int identifier = appCompatImageView.getResources().getIdentifier(drawableResName, "drawable", appCompatImageView.getContext().getPackageName());
        appCompatImageView.setImageDrawable(ResourceLoader.getDrawable(appCompatImageView.getContext(), identifier));
    }

    @Override
    public final androidx.databinding.ViewDataBinding createBinding(ViewGroup viewGroup, int viewType) {
        androidx.databinding.ViewDataBinding inflated = (androidx.databinding.ViewDataBinding) AdjustFragmentUtils.inflateBindingChecked(viewGroup, "parent", R.layout.layout_curve_speed_item, viewGroup, false);
        SpeedCurveBinding binding = (SpeedCurveBinding) inflated;
        // The click handler is attached when the view is created rather than in bindItem, so
        // rebinding a recycled view keeps the same handler.
        binding.getRoot().setOnClickListener(new ClickDispatcher(2, binding, this));
        Intrinsics.checkNotNullExpressionValue(inflated, "also(...)");
        return binding;
    }

    /**
     * Linear scan that returns the first item whose flag is set. It returns null for an empty list
     * or when nothing is selected.
     */
    public final SpeedCurveInfo getSelectedItem() {
        Object obj;
        Iterator it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SpeedCurveInfo) obj).isSelected()) {
                break;
            }
        }
        return (SpeedCurveInfo) obj;
    }

    /**
     * Matching is by name, not by identity, so an instance from outside this list still selects
     * the entry with the same name. With no match, every item ends up unselected. The whole list
     * is redrawn, not just the two changed rows.
     */
    public final void selectItem(SpeedCurveInfo selectedItem) {
        Object obj;
        ArrayList items = this.items;
        Iterator it = items.iterator();
        // Clearing every flag first, then setting at most one, leaves no more than one item
        // selected.
        while (it.hasNext()) {
            ((SpeedCurveInfo) it.next()).setSelected(false);
        }
        Iterator it2 = items.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            obj = it2.next();
            // Kotlin's areEqual is null-safe, so two null names count as a match.
            if (Intrinsics.areEqual(((SpeedCurveInfo) obj).getName(), selectedItem.getName())) {
                break;
            }
        }
        SpeedCurveInfo speedCurveInfo = (SpeedCurveInfo) obj;
        if (speedCurveInfo != null) {
            speedCurveInfo.setSelected(true);
        }
        notifyDataSetChanged();
    }

    /** The presets in list order. */
    public final java.util.List<SpeedCurveInfo> getValues() {
        // Returns the adapter's own list, so changes made through it alter the adapter without
        // triggering a redraw.
        return (java.util.List<SpeedCurveInfo>) this.items;
    }

    /** Replaces the presets and redraws the list. */
    public final void setData(java.util.List<SpeedCurveInfo> list) {
        setItems(list);
    }
}
