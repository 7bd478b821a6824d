package com.synerix.android.mvmaker.mveditor.home.ai;

import androidx.databinding.q_2;
import androidx.recyclerview.widget.m2_2;

public final class AiSpaceViewHolder extends m2_2 {

    public final q_2 binding;

    /**
     * One holder type serves all three adapter rows; g becomes the item view.
     */
    public AiSpaceViewHolder(q_2 binding) {
        super(binding.g);
        this.binding = binding;
    }
}
