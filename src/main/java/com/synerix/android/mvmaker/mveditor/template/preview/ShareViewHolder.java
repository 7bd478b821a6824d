/*
 * Keeps the icon-and-text binding of one share row and gives its root view to
 * RecyclerView.ViewHolder, so ShareAdapter can set the icon, label and click without new lookups.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconTextBinding3;

public final class ShareViewHolder extends RecyclerView.ViewHolder {

    public final IconTextBinding3 binding;

    public ShareViewHolder(IconTextBinding3 iconTextBinding3) {
        super(iconTextBinding3.getRoot());
        this.binding = iconTextBinding3;
    }
}
