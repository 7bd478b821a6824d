package com.synerix.android.mvmaker.mveditor.ui.survey.items;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedTextBinding;

public final class PurposeViewHolder extends RecyclerView.ViewHolder {
    public final RoundedTextBinding binding;

    public PurposeViewHolder(RoundedTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
