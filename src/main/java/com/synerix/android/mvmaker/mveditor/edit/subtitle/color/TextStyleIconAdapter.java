/*
 * Lists text style color choices as icons, diffing items with TextStyleUtils.sharedCache. Each row
 * inflates a small item layout, shows the item's icon resource and hands clicks to an
 * ActionClickListener built with the holder, the container and the item.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.TextStyleUtils;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

public final class TextStyleIconAdapter extends ListAdapter {

    public final TextStyleColorContainer container;

    public TextStyleIconAdapter(TextStyleColorContainer textStyleColorContainer) {
        super(TextStyleUtils.sharedCache);
        this.container = textStyleColorContainer;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(iconViewHolder, "holder");
        TextStyleColor textStyleColor = (TextStyleColor) getItem(position);
        iconViewHolder.iconView.setImageResource(textStyleColor.getIconResId());
        // The click listener is replaced on every bind, so it always carries the item now at this
        // position, not the one the holder showed first.
        iconViewHolder.iconView.setOnClickListener(new ActionClickListener(8, iconViewHolder, this.container, textStyleColor));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_text_style_view_item, viewGroup, false);
        // The riv view must be an ImageView in this layout, or the cast below fails.
        View findViewById = inflate.findViewById(R.ViewIds.riv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        return new IconViewHolder((ImageView) findViewById, inflate);
    }
}
