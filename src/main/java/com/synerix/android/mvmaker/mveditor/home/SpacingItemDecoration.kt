/*
 * Adds spacing to list items. With type 0, items in a staggered grid get a dp_2 inset on the side
 * facing the other column, plus dp_8 bottom space; any other type gets only the bottom space.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.vidma.editor.R

internal class SpacingItemDecoration(
    val recyclerView: RecyclerView,
    val type: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (type == 0) {
            // Type 0 needs staggered-grid layout params, and any other kind of params makes this
            // cast throw.
            val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // An even span index gets the right inset and an odd one gets the left inset. In two
            // columns, adjacent cards are therefore separated by both insets.
            if (params.spanIndex % 2 == 0) {
                outRect.right = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_2)
            } else {
                outRect.left = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_2)
            }
            outRect.bottom = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_8)
        } else {
            outRect.bottom = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_8)
        }
    }
}
