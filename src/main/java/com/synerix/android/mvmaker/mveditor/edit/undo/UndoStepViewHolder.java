package com.synerix.android.mvmaker.mveditor.edit.undo;

import androidx.recyclerview.widget.m2_2;

import app.databinding.CoverPlayInfoBinding;

/**
 * Keeps the binding so the adapter reaches row views without lookups.
 */
public final class UndoStepViewHolder extends m2_2 {

    public final CoverPlayInfoBinding binding;

    public UndoStepViewHolder(CoverPlayInfoBinding binding) {
        super(binding.g);
        this.binding = binding;
    }
}
