package com.synerix.android.mvmaker.mveditor.ui.survey.items;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SingleTextBinding7;

/**
 * Keeps the row's binding so the adapter can set the label and root directly; the binding root is
 * the holder's itemView.
 */
public final class SourceViewHolder extends RecyclerView.ViewHolder {

    public final SingleTextBinding7 binding;


    public SourceViewHolder(SingleTextBinding7 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
