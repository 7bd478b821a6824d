/*
 * Holds an ImageTextBinding row for RecyclerView: the root view goes to the holder and the binding
 * is kept for filling in data.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextBinding;

public final class HomeSimpleViewHolder extends RecyclerView.ViewHolder {
    public final ImageTextBinding binding;

    public HomeSimpleViewHolder(final ImageTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
