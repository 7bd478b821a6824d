/*
 * Holds an IconTextBinding4 for a RecyclerView row, using the binding's root as the item view so
 * bound widgets stay reachable.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconTextBinding4;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final IconTextBinding4 binding;

    public BindingViewHolder(IconTextBinding4 iconTextBinding4) {
        super(iconTextBinding4.getRoot());
        this.binding = iconTextBinding4;
    }
}
