/*
 * Returns the category label to its unselected look whenever the category popup is dismissed.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPopupDismissListener implements PopupWindow.OnDismissListener {

    public final TextView categoryTextView;

    public CategoryPopupDismissListener(AppCompatTextView appCompatTextView) {
        this.categoryTextView = appCompatTextView;
    }

    @Override
    // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        TextView categoryTextView = this.categoryTextView;
        Intrinsics.checkNotNullParameter(categoryTextView, "$categoryTextView");
        // This runs on every dismissal, whether the popup closed by an outside tap or by an
        // explicit dismiss call.
        categoryTextView.setSelected(false);
    }
}
