/*
 * Recycler view holder for an export-list row. It keeps the row's data binding, the owning
 * CompileProjectFragment and the image RequestManager used for the row. It also offers static
 * helpers that empty a result card before the card is reused.
 */
package com.synerix.android.mvmaker.mveditor.export;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.ExportResultBinding;

public final class ExportItemHolder extends RecyclerView.ViewHolder {

    /**
     * View type value for an ordinary item row.
     */
    public static final int TYPE_ITEM = 0;
    public final ViewDataBinding binding;
    public final CompileProjectFragment compileFragment;
    public final RequestManager requestManager;

    /**
     * The binding's root becomes the holder's itemView, so the binding must be inflated before the
     * holder is built. Only requestManager is checked for null.
     */
    public ExportItemHolder(CompileProjectFragment compileFragment, RequestManager requestManager, ViewDataBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        this.compileFragment = compileFragment;
        this.requestManager = requestManager;
        this.binding = binding;
    }

    /** The export fragment ([compileFragment]) as the export list reads it. */
    public CompileProjectFragment getFragment() {
        return compileFragment;
    }

    /**
     * Clears the card's tag and all its child views so that nothing from a previously bound item
     * remains; the removal is skipped when the card is already empty.
     */
    public static void resetCardView(ExportResultBinding exportResultBinding) {
        CardView cardView = exportResultBinding.cardView;
        cardView.setTag(null);
        if (cardView.getChildCount() > 0) {
            cardView.removeAllViews();
        }
    }

    /** [resetCardView] under the name the export list and its layout listener call. */
    public static void clearCard(ExportResultBinding exportResultBinding) {
        resetCardView(exportResultBinding);
    }
}
