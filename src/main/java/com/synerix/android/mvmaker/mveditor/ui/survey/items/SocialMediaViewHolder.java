package com.synerix.android.mvmaker.mveditor.ui.survey.items;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HintTextBinding;

/**
 * Holds the inflated row's binding so the adapter can set the title, icon and root directly; the
 * binding root serves as itemView.
 */
public final class SocialMediaViewHolder extends RecyclerView.ViewHolder {

    public final HintTextBinding binding;


    public SocialMediaViewHolder(HintTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
