package com.synerix.android.mvmaker.mveditor.home.ai;

import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

public final class AiSpaceViewHolder extends RecyclerView.ViewHolder {

    public final q_2 binding;

    /**
     * One holder type serves all three adapter rows; g becomes the item view.
     */
    public AiSpaceViewHolder(q_2 binding) {
        super(binding.g);
        this.binding = binding;
    }
}
