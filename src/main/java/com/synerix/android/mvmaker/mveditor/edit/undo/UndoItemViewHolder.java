/*
 * RecyclerView view holder wrapping a SpaceLayoutBinding; the binding's root becomes the item
 * view, and the binding is kept for later access.
 */
package com.synerix.android.mvmaker.mveditor.edit.undo;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SpaceLayoutBinding;

public final class UndoItemViewHolder extends RecyclerView.ViewHolder {

    public final SpaceLayoutBinding binding;

    public UndoItemViewHolder(SpaceLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
