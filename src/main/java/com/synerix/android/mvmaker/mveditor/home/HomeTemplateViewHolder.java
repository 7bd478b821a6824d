/*
 * Holds an ImageLottieBinding row for ToolAdapter, keeping both the adapter and the binding so row
 * code can reach either after creation.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageLottieBinding;

public final class HomeTemplateViewHolder extends RecyclerView.ViewHolder {
    public final ToolAdapter owner;
    public final ImageLottieBinding binding;

    public HomeTemplateViewHolder(final ToolAdapter owner, final ImageLottieBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
