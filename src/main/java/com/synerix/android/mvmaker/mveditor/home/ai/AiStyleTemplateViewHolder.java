/*
 * Wraps a SearchBinding3 as a RecyclerView row, using its root as the item view and keeping the
 * binding for later binds.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchBinding3;

public final class AiStyleTemplateViewHolder extends RecyclerView.ViewHolder {

    public final SearchBinding3 binding;

    public AiStyleTemplateViewHolder(SearchBinding3 searchBinding3) {
        super(searchBinding3.getRoot());
        this.binding = searchBinding3;
    }
}
