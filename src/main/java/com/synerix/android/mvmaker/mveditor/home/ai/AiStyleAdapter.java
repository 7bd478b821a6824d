/*
 * Shows AI styles as selectable rounded items for AiLabFragment, one row per AiStyleBean in the
 * given list. Selection is stored on the beans. setSelectedPosition writes selected on every bean
 * and notifies only the rows whose drawn state differs. onBindViewHolder records that drawn state
 * in selectedInUi. Binding sets the title, loads the icon with Glide, shows the divider for the
 * selected bean and attaches a StyleEditClickAction built from the holder and this adapter.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

import java.util.LinkedHashMap;
import java.util.List;

import app.databinding.RoundedItemBinding;
import imageload.GlideTransformHolder;
import app.reflect.ViewExtensions;
import android.graphics.drawable.Drawable;

public final class AiStyleAdapter extends RecyclerView.Adapter {

    public final AiLabFragment fragment;
    /**
     * The list is stored as given, not copied. Edits made through the same reference change what
     * the adapter shows.
     */
    public final List aiStyleList;

    public AiStyleAdapter(AiLabFragment fragment, List aiStyleList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiStyleList, "aiStyleList");
        this.fragment = fragment;
        this.aiStyleList = aiStyleList;
    }

    /** A tapped style becomes the selected one (setSelectedPosition). */
    public final void updateSelection(int position) {
        setSelectedPosition(position);
    }

    /**
     * Any index outside the list, such as -1, clears every selection.
     */
    public final void setSelectedPosition(int targetIndex) {
        int index = 0;
        for (Object nextItem : this.aiStyleList) {
            int nextIndex = index + 1;
            // Guards the running index against overflowing int when there are more than
            // Integer.MAX_VALUE items.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AiStyleBean bean = (AiStyleBean) nextItem;
            boolean flag;
            if (index == targetIndex) {
                flag = true;
            } else {
                flag = false;
            }
            bean.selected = flag;
            // Only rows whose drawn state differs are refreshed, with Unit as the change payload.
            // Moving the selection from row 2 to row 5 notifies rows 2 and 5 and no others.
            if (flag != bean.selectedInUi) {
                notifyItemChanged(index, core.UnitValue.INSTANCE);
            }
            index = nextIndex;
        }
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
        // Holders of any other type are left unbound.
        if (!(holder instanceof RoundedItemViewHolder)) {
            return;
        }

        AiStyleBean bean = (AiStyleBean) this.aiStyleList.get(index);
        RoundedItemBinding binding = ((RoundedItemViewHolder) holder).binding;

        TextView titleText = binding.mTitleText;

        LinkedHashMap styleMap = AiStyleBean.styleMap;
        Fragment fragment = this.fragment;
        Context context = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

        titleText.setText(com.google.common.base.m_2.N(context, bean));

        Object iconObject;

        int viewType = bean.viewType;
        RoundedImageView imageView = binding.mImageView;
        // View type 203 shows the bundled ic_ai_style_all drawable centered inside the view. Every
        // other type crops the bean's imageUrl to fill the view.
        if (viewType == 203) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iconObject = R.drawable.ic_ai_style_all;
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iconObject = bean.imageUrl;
        }

        // Glide shows ic_style_default while loading, and also when the model it is given is null.
        com.bumptech.glide.RequestBuilder<Drawable> glideRequest = com.bumptech.glide.Glide
                .with(fragment.requireActivity())
                .load(iconObject)
                .placeholder(R.drawable.ic_style_default)
                .fallback(R.drawable.ic_style_default);

        glideRequest.apply(GlideTransformHolder.transformation()).into(imageView);

        View divider = binding.mDividerView;

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(divider, "vAiFrame");

        // 8 is View.GONE and 0 is View.VISIBLE, so only the selected bean shows its divider.
        int visibility = 8;
        if (bean.selected) {
            visibility = 0;
        }

        divider.setVisibility(visibility);

        boolean isSelected = bean.selected;

        binding.mTitleText.setSelected(isSelected);
        // Records what was drawn so that setSelectedPosition can skip rows that already match.
        bean.selectedInUi = bean.selected;
        View root = binding.getRoot();

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        ViewExtensions.setOnClickAction(root, new StyleEditClickAction(holder, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Inflated with the fragment's LayoutInflater and not attached, because RecyclerView adds
        // item views itself.
        RoundedItemBinding binding = (RoundedItemBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(),
                R.layout.item_ai_style, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);

        return new RoundedItemViewHolder(binding);
    }

    /** The styles shown, as the AI lab reads them. */
    public final List<AiStyleBean> getItems() {
        // Returns the backing list itself, so changes made through it affect the adapter directly.
        return (List<AiStyleBean>) aiStyleList;
    }
}
