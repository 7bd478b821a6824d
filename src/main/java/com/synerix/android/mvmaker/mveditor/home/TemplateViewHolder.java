/*
 * View holder for one template detail item, built on the binding's root view. It keeps both the
 * binding and the owning HomeTemplateAdapter for code that binds or handles the item.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.home.ItemHomeTemplateDetailBinding;
import org.jetbrains.annotations.NotNull;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final HomeTemplateAdapter adapter;

    @NotNull
    public final ItemHomeTemplateDetailBinding binding;

    public TemplateViewHolder(@NotNull ItemHomeTemplateDetailBinding binding, @NotNull HomeTemplateAdapter homeTemplateAdapter) {
        super(binding.getRoot());
        this.adapter = homeTemplateAdapter;
        this.binding = binding;
    }
}
