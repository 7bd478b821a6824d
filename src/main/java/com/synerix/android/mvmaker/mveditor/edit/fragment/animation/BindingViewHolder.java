/*
 * Keeps the RecyclerBinding10 whose root it wraps, so binding code reaches child views through its
 * fields.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerBinding10;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerBinding10 binding;

    public BindingViewHolder(RecyclerBinding10 binding) {
        super(binding.root);
        this.binding = binding;
    }

}
