/*
 * Wraps any data-binding as a RecyclerView row, using its root view as the item view and keeping
 * the binding for later binds.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AiSpaceViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public AiSpaceViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
