/*
 * Holds the effect item binding and gives its root to RecyclerView, so EffectAdapter can set the
 * icon and label on bind.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconTextBinding2;

public final class EffectItemViewHolder extends RecyclerView.ViewHolder {
    public final IconTextBinding2 binding;

    public EffectItemViewHolder(IconTextBinding2 iconTextBinding2) {
        super(iconTextBinding2.getRoot());
        this.binding = iconTextBinding2;
    }
}
