/*
 * Supplies up to four color pages for the text style color container: opacity, border, background
 * and shadow. Each view type equals its position, and each page view is built once and kept in
 * viewCache, so later holders for the same type wrap that same view. Binding hands every page the
 * container's current TextColorParam and sets the container as the page's listener, so an edit
 * made on any page reaches the container.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class TextColorAdapter extends RecyclerView.Adapter {

    public final TextStyleColorContainer container;

    /**
     * Maps a view type (0 to 3) to the page view made for it; entries are only ever added, so a
     * page stays the same object for the adapter's lifetime.
     */
    public final SparseArray viewCache = new SparseArray();

    public TextColorAdapter(TextStyleColorContainer textStyleColorContainer) {
        this.container = textStyleColorContainer;
    }

    @Override
    public final int getItemCount() {
        int defaultTab = TextStyleColorContainer.DEFAULT_TAB;
        // A null styleParam counts as four pages, the same as any shadowColor other than -1.
        TextColorParam styleParam = this.container.styleParam;
        // The shadow page (view type 3) is left out when shadowColor is -1
        return styleParam != null && styleParam.shadowColor == -1 ? 3 : 4;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position doubles as view type, which onCreateViewHolder maps to a page class, so page
        // order is fixed: 0 opacity, 1 border, 2 background, 3 shadow.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder2 colorViewHolder2 = (ColorViewHolder2) viewHolder;
        Intrinsics.checkNotNullParameter(colorViewHolder2, "holder");
        TextStyleColorContainer textStyleColorContainer = this.container;
        TextColorParam textColorParam = textStyleColorContainer.styleParam;
        BaseColorView colorView = colorViewHolder2.content;
        // Without params the page keeps whatever it showed before, but it still gets the listener.
        if (textColorParam != null) {
            colorView.bindParams(textColorParam);
        }
        colorView.setListener(textStyleColorContainer);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SparseArray sparseArray = this.viewCache;
        // A cached page is reused as is: the new holder wraps the view already built for that
        // type, so no second instance of a page is made.
        if (sparseArray.indexOfKey(viewType) >= 0) {
            Object obj = sparseArray.get(viewType);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            return new ColorViewHolder2((BaseColorView) obj);
        }
        TextStyleColorContainer textStyleColorContainer = this.container;
        if (viewType == 0) {
            Context context = textStyleColorContainer.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            TextOpacityPanel textOpacityPanel = new TextOpacityPanel(context);
            // Each page copies the parent's own layout params rather than getting new ones.
            textOpacityPanel.setLayoutParams(viewGroup.getLayoutParams());
            sparseArray.append(viewType, textOpacityPanel);
            return new ColorViewHolder2(textOpacityPanel);
        }
        if (viewType == 1) {
            Context context = textStyleColorContainer.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            BorderColorView borderColorView = new BorderColorView(context);
            borderColorView.setLayoutParams(viewGroup.getLayoutParams());
            sparseArray.append(viewType, borderColorView);
            return new ColorViewHolder2(borderColorView);
        }
        if (viewType == 2) {
            Context context = textStyleColorContainer.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            BackgroundColorView backgroundColorView = new BackgroundColorView(context);
            backgroundColorView.setLayoutParams(viewGroup.getLayoutParams());
            sparseArray.append(viewType, backgroundColorView);
            return new ColorViewHolder2(backgroundColorView);
        }
        if (viewType == 3) {
            Context context = textStyleColorContainer.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ShadowColorView shadowColorView = new ShadowColorView(context);
            shadowColorView.setLayoutParams(viewGroup.getLayoutParams());
            sparseArray.append(viewType, shadowColorView);
            return new ColorViewHolder2(shadowColorView);
        }
        // Any type outside 0 to 3 fails here; getItemCount returns at most 4, so positions never
        // go past 3.
        throw new IllegalArgumentException("no such viewType : " + viewType);
    }
}
