package com.synerix.android.mvmaker.mveditor.home.ai;

import androidx.recyclerview.widget.m2_2;

import app.databinding.ItemCardBinding2;

public final class AiTemplateLabViewHolder extends m2_2 {

    public final ItemCardBinding2 binding;

    /**
     * binding.g becomes the item view; the binding is kept for child access.
     */
    public AiTemplateLabViewHolder(ItemCardBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
