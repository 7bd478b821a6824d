/*
 * Generic row holder that keeps a ViewDataBinding and hands its root view to
 * RecyclerView.ViewHolder.
 */
package com.synerix.android.mvmaker.mveditor.iap.center;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final androidx.databinding.ViewDataBinding binding;

    public BindingViewHolder(androidx.databinding.ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
