/*
 * Wraps an ItemCardBinding2 as a RecyclerView row, using its root as the item view and keeping the
 * binding for later binds.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCardBinding2;

public final class AiTemplateLabViewHolder extends RecyclerView.ViewHolder {

    public final ItemCardBinding2 binding;

    public AiTemplateLabViewHolder(ItemCardBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
