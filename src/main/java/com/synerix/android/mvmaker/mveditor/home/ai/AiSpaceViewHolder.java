package com.synerix.android.mvmaker.mveditor.home.ai;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.m2_2;

public final class AiSpaceViewHolder extends m2_2 {

    public final ViewDataBinding binding;

    /**
     * One holder type serves all three adapter rows; g becomes the item view.
     */
    public AiSpaceViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
