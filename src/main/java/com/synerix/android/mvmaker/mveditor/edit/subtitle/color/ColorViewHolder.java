/*
 * Palette item holder that keeps a direct reference to the swatch ImageView. The separate view
 * argument becomes the holder's item view.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final ImageView colorImage;

    public ColorViewHolder(ImageView imageView, View view) {
        super(view);
        this.colorImage = imageView;
    }
}
