/*
 * Shows the same kind of AiStyleBean list as rounded cards for AiStylesFragment. Binding sets the
 * title and loads an icon into the avatar through Glide: the bundled all-styles drawable for view
 * type 203, or the bean's imageUrl otherwise. It marks the divider and title for the selected bean
 * and attaches a StyleItemClickAction. Unlike AiStyleAdapter, this adapter keeps no selectedInUi
 * record and has no method that changes selection or notifies rows.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

import java.util.LinkedHashMap;
import java.util.List;

import app.databinding.RoundedCardBinding;
import imageload.GlideTransformHolder;
import app.reflect.ViewExtensions;
import android.graphics.drawable.Drawable;

public final class AiStyleNewAdapter extends RecyclerView.Adapter {

    public final AiStylesFragment fragment;
    /**
     * Stored as given; getTemplates hands back this same list object.
     */
    public final List aiStyleList;

    public AiStyleNewAdapter(AiStylesFragment fragment, List aiStyleList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiStyleList, "aiStyleList");
        this.fragment = fragment;
        this.aiStyleList = aiStyleList;
    }

    /** The styles shown (aiStyleList), as the item click reads them. */
    public final List getTemplates() {
        return aiStyleList;
    }

    @Override
    public final int getItemCount() {
        return this.aiStyleList.size();
    }

    @Override
    public final int getItemViewType(int index) {
        return ((AiStyleBean) this.aiStyleList.get(index)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Only AiStyleNewViewHolder rows are bound; any other holder is left as it is.
        if (!(holder instanceof AiStyleNewViewHolder)) {
            return;
        }

        AiStyleBean bean = (AiStyleBean) this.aiStyleList.get(index);
        RoundedCardBinding roundedCardBinding = ((AiStyleNewViewHolder) holder).binding;

        TextView title = roundedCardBinding.title;

        LinkedHashMap styleMap = AiStyleBean.styleMap;
        Fragment fragment = this.fragment;
        Context context = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

        title.setText(com.google.common.base.m_2.N(context, bean));

        Object iconObject;

        int viewType = bean.viewType;
        // Unlike AiStyleAdapter, this adapter leaves the scale type as the layout sets it for both
        // kinds of icon.
        if (viewType == 203) {
            iconObject = Integer.valueOf(R.drawable.ic_ai_style_all);
        } else {
            iconObject = bean.imageUrl;
        }

        // ic_style_default appears while loading and whenever the model is null, for example for a
        // bean without an imageUrl.
        com.bumptech.glide.RequestBuilder<Drawable> glideRequest = com.bumptech.glide.Glide
                .with(fragment.requireActivity())
                .load(iconObject)
                .placeholder(R.drawable.ic_style_default)
                .fallback(R.drawable.ic_style_default);

        glideRequest.apply(GlideTransformHolder.transformation()).into(roundedCardBinding.avatar);

        View divider = roundedCardBinding.divider;

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(divider, "vAiFrame");
        // Starts as View.GONE (8) and switches to View.VISIBLE (0) only for the selected bean.
        int visibility = 8;

        if (bean.selected) {
            visibility = 0;
        }

        divider.setVisibility(visibility);
        boolean isSelected = bean.selected;

        roundedCardBinding.title.setSelected(isSelected);
        View root = roundedCardBinding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        ViewExtensions.setOnClickAction(root, new StyleItemClickAction(holder, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "parent");

        // Inflated with the fragment's inflater and attachToRoot false, because RecyclerView adds
        // the view itself.
        RoundedCardBinding dataBinding = (RoundedCardBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(),
                R.layout.dialog_item_ai_style, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(dataBinding);

        return new AiStyleNewViewHolder(dataBinding);
    }
}
