/*
 * Page holder for the info banner; keeps the GradientTextBinding2 whose root it passes to
 * RecyclerView.ViewHolder.
 */
package com.synerix.android.mvmaker.mveditor.iap.center;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GradientTextBinding2;

public final class VipInfoDetailHolder extends RecyclerView.ViewHolder {
    public final GradientTextBinding2 binding;

    public VipInfoDetailHolder(GradientTextBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
