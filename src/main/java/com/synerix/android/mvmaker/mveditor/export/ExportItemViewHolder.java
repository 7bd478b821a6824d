package com.synerix.android.mvmaker.mveditor.export;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ThreeTextBinding2;

/**
 * Row holder. Its item view is the binding's root view.
 */
public final class ExportItemViewHolder extends RecyclerView.ViewHolder {
    public final ThreeTextBinding2 binding;

    public ExportItemViewHolder(ThreeTextBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
