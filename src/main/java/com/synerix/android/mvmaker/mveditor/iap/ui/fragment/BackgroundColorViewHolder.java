/*
 * Holds one row of a RecyclerView list that is inflated from a TextItemBinding4. It keeps that
 * binding and the MultiTypeItemAdapter that created the row, so the adapter's bind code can reach
 * both the row's views and the adapter itself.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextItemBinding4;

import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiTypeItemAdapter;

public final class BackgroundColorViewHolder
extends RecyclerView.ViewHolder {
    public final MultiTypeItemAdapter backgroundView;
    public final TextItemBinding4 binding;

    public BackgroundColorViewHolder(MultiTypeItemAdapter multiTypeItemAdapter, TextItemBinding4 textItemBinding4) {
        // The binding's root becomes the recycled item view, so the binding must be non-null when
        // the holder is built.
        super(textItemBinding4.root);
        this.backgroundView = multiTypeItemAdapter;
        this.binding = textItemBinding4;
    }

    /** The features list adapter this row belongs to. */
    public final MultiTypeItemAdapter getFeatureAdapter() {
        return backgroundView;
    }
}
