/*
 * A RecyclerView holder that keeps its item's RoundedItemBinding2. The binding's root becomes
 * itemView, so adapters reach child views through the binding.
 */
package com.synerix.android.mvmaker.mveditor.template;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedItemBinding2;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public final RoundedItemBinding2 binding;

    public TemplateViewHolder(RoundedItemBinding2 roundedItemBinding2) {
        super(roundedItemBinding2.getRoot());
        this.binding = roundedItemBinding2;
    }
}
