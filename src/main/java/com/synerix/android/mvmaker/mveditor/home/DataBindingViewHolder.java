/*
 * RecyclerView view holder that uses a data binding's root view as its item view and keeps the
 * binding for later access.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class DataBindingViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final ViewDataBinding binding;

    public DataBindingViewHolder(@NotNull ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
    }
}
