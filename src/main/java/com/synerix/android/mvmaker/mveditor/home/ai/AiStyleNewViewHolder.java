/*
 * Wraps a RoundedCardBinding as a RecyclerView row, using the binding's root as the item view and
 * keeping the binding for later binds.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedCardBinding;

public final class AiStyleNewViewHolder extends RecyclerView.ViewHolder {

    public final RoundedCardBinding binding;

    public AiStyleNewViewHolder(RoundedCardBinding roundedCardBinding) {
        super(roundedCardBinding.getRoot());
        this.binding = roundedCardBinding;
    }
}
