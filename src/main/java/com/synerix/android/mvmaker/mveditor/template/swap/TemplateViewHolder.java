/*
 * RecyclerView row holder that uses the root of an ItemActionBinding as its item view and keeps
 * the binding for direct access.
 */
package com.synerix.android.mvmaker.mveditor.template.swap;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemActionBinding;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public final ItemActionBinding binding;

    public TemplateViewHolder(ItemActionBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
