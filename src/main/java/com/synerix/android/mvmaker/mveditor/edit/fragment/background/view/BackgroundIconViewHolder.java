package com.synerix.android.mvmaker.mveditor.edit.fragment.background.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.m2_2;

/**
 * Holder that keeps the icon ImageView passed in, next to the item view given to m2_2.
 */
public final class BackgroundIconViewHolder extends m2_2 {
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
