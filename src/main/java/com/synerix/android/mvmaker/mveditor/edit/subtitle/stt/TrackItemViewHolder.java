/*
 * RecyclerView row holder that wraps the root view of an IconTextBinding and keeps the binding so
 * its views can be reached directly.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconTextBinding;

public final class TrackItemViewHolder extends RecyclerView.ViewHolder {
    public final IconTextBinding binding;

    public TrackItemViewHolder(IconTextBinding iconTextBinding) {
        super(iconTextBinding.getRoot());
        this.binding = iconTextBinding;
    }
}
