/*
 * RecyclerView view holder wrapping a HistoryActionItemBinding; the binding's root becomes the
 * item view, and the binding is kept for later access.
 */
package com.synerix.android.mvmaker.mveditor.edit.undo;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HistoryActionItemBinding;

public final class UndoStepViewHolder extends RecyclerView.ViewHolder {

    public final HistoryActionItemBinding binding;

    public UndoStepViewHolder(HistoryActionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
