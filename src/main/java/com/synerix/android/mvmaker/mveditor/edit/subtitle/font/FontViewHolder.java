/*
 * Holds the ImageProgressItemBinding for one font row, using its root as the item view so
 * FontListAdapter can reach each child view.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageProgressItemBinding;

public final class FontViewHolder extends RecyclerView.ViewHolder {

    public final ImageProgressItemBinding binding;

    public FontViewHolder(ImageProgressItemBinding imageProgressItemBinding) {
        super(imageProgressItemBinding.root);
        this.binding = imageProgressItemBinding;
    }

}
