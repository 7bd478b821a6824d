/*
 * Keeps the music item binding and passes its root to RecyclerView, so MusicAdapter can fill the
 * title, author, duration and cover on bind.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HeaderInfoBinding;

public final class MusicItemViewHolder extends RecyclerView.ViewHolder {
    public final HeaderInfoBinding binding;

    public MusicItemViewHolder(HeaderInfoBinding headerInfoBinding) {
        super(headerInfoBinding.getRoot());
        this.binding = headerInfoBinding;
    }
}
