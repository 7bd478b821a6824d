package com.synerix.android.mvmaker.mveditor.iap.ui;

import androidx.recyclerview.widget.m2_2;

import app.databinding.ImageLabelBinding;

/**
 * Keeps the binding so the adapter can reach the row's views directly.
 */
public final class BindingViewHolder extends m2_2 {
    public final ImageLabelBinding binding;

    public BindingViewHolder(ImageLabelBinding imageLabelBinding) {
        super(imageLabelBinding.getRoot());
        this.binding = imageLabelBinding;
    }
}
