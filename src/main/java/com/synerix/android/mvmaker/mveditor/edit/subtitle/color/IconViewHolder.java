/*
 * Holds an item view and the ImageView inside it, so binding reaches the icon without another
 * lookup.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconView;

    public IconViewHolder(ImageView imageView, View view) {
        super(view);
        this.iconView = imageView;
    }
}
