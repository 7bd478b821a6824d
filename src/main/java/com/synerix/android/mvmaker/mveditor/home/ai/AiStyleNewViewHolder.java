package com.synerix.android.mvmaker.mveditor.home.ai;

import androidx.recyclerview.widget.m2_2;

import app.databinding.RoundedCardBinding;

public final class AiStyleNewViewHolder extends m2_2 {

    public final RoundedCardBinding binding;

    /**
     * roundedCardBinding.g becomes the item view; the binding is kept for child access.
     */
    public AiStyleNewViewHolder(RoundedCardBinding roundedCardBinding) {
        super(roundedCardBinding.getRoot());
        this.binding = roundedCardBinding;
    }
}
