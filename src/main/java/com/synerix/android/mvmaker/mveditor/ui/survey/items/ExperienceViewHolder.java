/*
 * Keeps the inflated row's binding so the adapter can reach the label and root without lookups;
 * the binding's root becomes the holder's itemView.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextItemBinding;

public final class ExperienceViewHolder extends RecyclerView.ViewHolder {
    public final TextItemBinding binding;

    public ExperienceViewHolder(TextItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
