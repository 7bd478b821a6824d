/*
 * Holder for one AiStyleAdapter row. Its item view is the RoundedItemBinding root, and
 * onBindViewHolder reads the stored binding.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedItemBinding;

public final class RoundedItemViewHolder extends RecyclerView.ViewHolder {

    public final RoundedItemBinding binding;

    public RoundedItemViewHolder(RoundedItemBinding dataBinding) {
        super(dataBinding.getRoot());
        binding = dataBinding;
    }
}
