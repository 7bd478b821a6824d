/*
 * Holds one recommendation row: the binding's root becomes the holder's item view, and
 * RecommendAdapter binds data straight through the binding field.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedImageBinding2;

public final class RecommendViewHolder extends RecyclerView.ViewHolder {
    public final RoundedImageBinding2 binding;

    public RecommendViewHolder(RoundedImageBinding2 roundedImageBinding2) {
        super(roundedImageBinding2.getRoot());
        this.binding = roundedImageBinding2;
    }
}
