/*
 * Row holder for the privilege list; keeps the GradientTextBinding3 whose root it passes to
 * RecyclerView.ViewHolder.
 */
package com.synerix.android.mvmaker.mveditor.iap.center;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GradientTextBinding3;

public final class PrivilegeHolder extends RecyclerView.ViewHolder {

    public final GradientTextBinding3 binding;

    public PrivilegeHolder(GradientTextBinding3 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
