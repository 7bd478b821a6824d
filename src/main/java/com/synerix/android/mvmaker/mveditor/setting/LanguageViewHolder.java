/*
 * Keeps a language row's binding, whose root is the item view, along with the adapter, so the
 * row's click listener can reach the adapter and its activity.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutItemLanguageBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter adapter;

    public final LayoutItemLanguageBinding binding;

    public LanguageViewHolder(LanguageAdapter adapter, LayoutItemLanguageBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
