/*
 * RecyclerView holder for thumbnail items: it keeps the inflated RoundedImageBinding3 and passes
 * its root to the base class as the item view.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedImageBinding3;

public final class ClipViewHolder extends RecyclerView.ViewHolder {
    public final RoundedImageBinding3 binding;

    public ClipViewHolder(RoundedImageBinding3 roundedImageBinding3) {
        super(roundedImageBinding3.root);
        this.binding = roundedImageBinding3;
    }
}
