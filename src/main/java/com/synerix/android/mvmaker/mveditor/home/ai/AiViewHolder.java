package com.synerix.android.mvmaker.mveditor.home.ai;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row of the AI process list (processing card, result image or style template);
 * the adapter tells the row apart by the binding's class.
 */
public final class AiViewHolder extends RecyclerView.ViewHolder {

    public final androidx.databinding.ViewDataBinding binding;

    public AiViewHolder(androidx.databinding.ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
