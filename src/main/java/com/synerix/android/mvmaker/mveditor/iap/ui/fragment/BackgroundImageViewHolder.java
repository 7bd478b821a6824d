/*
 * Holds one row of a RecyclerView list that is inflated from a PosterItemBinding. It keeps that
 * binding and the MultiTypeItemAdapter that created the row, so the adapter's bind code can reach
 * both the row's views and the adapter itself.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PosterItemBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiTypeItemAdapter;

public final class BackgroundImageViewHolder
extends RecyclerView.ViewHolder {
    public final MultiTypeItemAdapter backgroundView;
    public final PosterItemBinding binding;

    public BackgroundImageViewHolder(MultiTypeItemAdapter multiTypeItemAdapter, PosterItemBinding posterItemBinding) {
        // The binding's root becomes the recycled item view, so the binding must be non-null when
        // the holder is built.
        super(posterItemBinding.root);
        this.backgroundView = multiTypeItemAdapter;
        this.binding = posterItemBinding;
    }

    /** The features list adapter this row belongs to. */
    public final MultiTypeItemAdapter getFeatureAdapter() {
        return backgroundView;
    }
}
