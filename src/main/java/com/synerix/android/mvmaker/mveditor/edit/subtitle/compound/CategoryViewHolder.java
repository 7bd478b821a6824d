/*
 * Holds one category page, whose item view is itself the RecyclerView listing that category's
 * effects.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView recyclerView;

    public CategoryViewHolder(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }
}
