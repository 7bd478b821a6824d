/*
 * On a click, inflates a fresh popup of two category choices, anchors it under the Pixabay
 * category text and marks that text selected. Each choice gets its own CategoryChoiceClickListener
 * with the fragment, the popup, the adapter, the category text and its index, 0 or 1. Dismissing
 * the popup passes the same text to CategoryPopupDismissListener.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.vidma.editor.R
import app.databinding.EditTextListBinding
import app.databinding.StockCategoryChoiceBinding
import util.DimensionUtils

class PixabayCategoryPopupClick(
    private val adapter: CategoryAdapter,
    private val binding: ViewDataBinding
) : Function1<View, kotlin.Unit> {
    override fun invoke(view: View) {
        // The cast throws unless the binding is an EditTextListBinding.
        val categoryView: AppCompatTextView = (binding as EditTextListBinding).tvPixabayCategory
        val choiceBinding = DataBindingUtil.inflate<StockCategoryChoiceBinding>(
            LayoutInflater.from(adapter.fragment.requireContext()),
            R.layout.stock_category_choice, null, false
        )
        // Width of 160dp, height wraps the content, focusable.
        val window = PopupWindow(choiceBinding.root, DimensionUtils.dpToPx(160.0f), -2, true)
        choiceBinding.tvFirstCategory.setOnClickListener(
            CategoryChoiceClickListener(adapter.fragment, window, adapter, categoryView, 0)
        )
        choiceBinding.tvSecondCategory.setOnClickListener(
            CategoryChoiceClickListener(adapter.fragment, window, adapter, categoryView, 1)
        )
        // The listener is set before showing, so it is in place for any dismissal.
        window.setOnDismissListener(CategoryPopupDismissListener(categoryView))
        // Drops the popup just below the category text.
        window.showAsDropDown(categoryView)
        // Marked selected while the popup is open; the dismiss listener holds the same view.
        categoryView.setSelected(true)
    }
}
