/*
 * Holds a RoundedCardBinding2 row for ProjectsAdapter, keeping the adapter so row code can reach
 * it; viewType 0 is this holder's type constant.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedCardBinding2;

public final class HomeItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ProjectsAdapter owner;
    public final RoundedCardBinding2 binding;

    public HomeItemViewHolder(final ProjectsAdapter owner, final RoundedCardBinding2 binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
