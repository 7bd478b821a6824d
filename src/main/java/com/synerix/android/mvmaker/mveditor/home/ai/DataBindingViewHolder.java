/*
 * Wraps any data binding in a RecyclerView holder, using the binding's root view as the item view
 * and keeping the binding for bind code.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class DataBindingViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public DataBindingViewHolder(ViewDataBinding dataBinding) {
        super(dataBinding.getRoot());
        this.binding = dataBinding;
    }
}
