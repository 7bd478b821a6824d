/*
 * Holds a data binding whose root becomes the item view; the adapter checks the binding's type to
 * fill discount rows.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RewardWaitingViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public RewardWaitingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
