/*
 * Row holder for one house ad: it wraps the item binding's root view and keeps the owning
 * HouseAdLoader beside the binding.
 */
package com.synerix.android.mvmaker.mveditor.house;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HouseAdItemBinding;

public final class HouseAdViewHolder extends RecyclerView.ViewHolder {

    public final HouseAdLoader loader;

    public final HouseAdItemBinding binding;

    public HouseAdViewHolder(HouseAdLoader loader, HouseAdItemBinding binding) {
        super(binding.getRoot());
        this.loader = loader;
        this.binding = binding;
    }
}
