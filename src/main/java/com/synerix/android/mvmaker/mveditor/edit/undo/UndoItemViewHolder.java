package com.synerix.android.mvmaker.mveditor.edit.undo;

import androidx.recyclerview.widget.m2_2;

import app.databinding.SpaceLayoutBinding;

/**
 * Keeps the binding so the adapter reaches row views without lookups.
 */
public final class UndoItemViewHolder extends m2_2 {

    public final SpaceLayoutBinding binding;

    public UndoItemViewHolder(SpaceLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
