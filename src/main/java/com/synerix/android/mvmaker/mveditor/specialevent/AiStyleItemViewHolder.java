/*
 * Wraps the inflated style-item binding, uses its root as the item view, and keeps the binding so
 * AiStyleAdapter can reach the child views on bind.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconButtonItemBinding;

public final class AiStyleItemViewHolder extends RecyclerView.ViewHolder {
    public final IconButtonItemBinding binding;

    public AiStyleItemViewHolder(IconButtonItemBinding iconButtonItemBinding) {
        super(iconButtonItemBinding.getRoot());
        this.binding = iconButtonItemBinding;
    }
}
