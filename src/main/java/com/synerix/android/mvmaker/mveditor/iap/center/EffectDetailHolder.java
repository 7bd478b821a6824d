/*
 * Row holder for the effect list; keeps the IconTextsBinding whose root view it passes to
 * RecyclerView.ViewHolder.
 */
package com.synerix.android.mvmaker.mveditor.iap.center;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconTextsBinding;

public final class EffectDetailHolder extends RecyclerView.ViewHolder {
    public final IconTextsBinding binding;

    public EffectDetailHolder(IconTextsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
