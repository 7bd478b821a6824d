/*
 * Runnable that, when run, scrolls AiStylesFragment's item list to a stored position. Both kinds
 * perform the same scroll on the fragment's current binding.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemBinding;

public final class ScrollToPositionAction implements Runnable {

    public View view;

    public final int kind;
    public final AiStylesFragment fragment;
    /**
     * The adapter position passed to scrollToPosition, which jumps to the row without a smooth
     * scroll.
     */
    public final int position;

    public ScrollToPositionAction(RecyclerView view, AiStylesFragment fragment, int position, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            ListItemBinding listItemBinding = fragment.binding;
            // Throws UninitializedPropertyAccessException when the fragment's binding is not yet
            // set, for example if this runs before the view exists.
            if (listItemBinding != null) {
                listItemBinding.itemList.scrollToPosition(position);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ListItemBinding listItemBinding = fragment.binding;
            if (listItemBinding != null) {
                listItemBinding.itemList.scrollToPosition(position);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
