/*
 * Row holder for social links that keeps the ImageTextBinding3 and uses its root as the
 * RecyclerView item view.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextBinding3;

public final class SocialViewHolder extends RecyclerView.ViewHolder {
    public final ImageTextBinding3 binding;

    public SocialViewHolder(ImageTextBinding3 imageTextBinding3) {
        super(imageTextBinding3.root);
        this.binding = imageTextBinding3;
    }
}
