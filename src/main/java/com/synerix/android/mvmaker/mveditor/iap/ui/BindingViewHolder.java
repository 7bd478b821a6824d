/*
 * RecyclerView view holder that keeps an ImageLabelBinding and passes the binding's root view to
 * the superclass as its item view.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageLabelBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ImageLabelBinding binding;

    public BindingViewHolder(ImageLabelBinding imageLabelBinding) {
        super(imageLabelBinding.getRoot());
        this.binding = imageLabelBinding;
    }
}
