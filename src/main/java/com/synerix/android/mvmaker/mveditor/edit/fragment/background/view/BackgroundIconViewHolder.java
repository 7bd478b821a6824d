package com.synerix.android.mvmaker.mveditor.edit.fragment.background.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that keeps the icon ImageView passed in, next to the item view given to RecyclerView.ViewHolder.
 */
public final class BackgroundIconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;

    public BackgroundIconViewHolder(ImageView imageView, View view) {
        super(view);
        this.icon = imageView;
    }

    /** The swatch's colour button (the icon view), as the colour list names it. */
    public final ImageView getBtnColor() {
        return icon;
    }
}
