package com.synerix.android.mvmaker.mveditor.home;

import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the given binding, and binding.g is the item view.
 */
public final class DataBindingViewHolder2 extends RecyclerView.ViewHolder {
    public final q_2 binding;

    public DataBindingViewHolder2(final q_2 binding) {
        super(binding.g);
        this.binding = binding;
    }
}
