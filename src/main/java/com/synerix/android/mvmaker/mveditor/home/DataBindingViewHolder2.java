/*
 * Wraps any ViewDataBinding for a RecyclerView row: the binding's root view goes to the holder,
 * and the binding is kept for rebinding data later.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class DataBindingViewHolder2 extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public DataBindingViewHolder2(final ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
