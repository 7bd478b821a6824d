/*
 * Holds a TwoTextBinding6 for one RecyclerView row and roots the holder at that binding's view, so
 * an adapter can reach the row's views through the binding field.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TwoTextBinding6;

public final class VipBindingViewHolder extends RecyclerView.ViewHolder {
    public final TwoTextBinding6 binding;

    public VipBindingViewHolder(TwoTextBinding6 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
