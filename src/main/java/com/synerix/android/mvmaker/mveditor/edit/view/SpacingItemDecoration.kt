/*
 * Adds spacing around RecyclerView items. For grids it splits horizontalSpacing between neighbours
 * so outer edges get the full amount and inner gaps total the same; for linear lists it drops the
 * outer offset on the first and last items. Items in the first headerCount positions are laid out
 * with their own divisor and can get a top offset.
 */
package com.synerix.android.mvmaker.mveditor.edit.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    val horizontalSpacing: Int,
    val verticalSpacing: Int,
    val headerCount: Int,
    val includeTopEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Without an adapter no offsets are set.
        val adapter = parent.adapter ?: return
        val size = adapter.itemCount
        // GridLayoutManager extends LinearLayoutManager, so the grid check has to come first or
        // grids would take the linear branch.
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager
            val column = layoutManager.spanCount
            // With headerCount 0 this range is empty, so the division by headerCount below is
            // never reached.
            if (itemPosition in 0 until headerCount) {
                val columnIndex = itemPosition % column
                // Header spacing is divided by headerCount, e.g. headerCount 1 at position 0 gives
                // left = spacing and right = spacing.
                outRect.left = horizontalSpacing - columnIndex * horizontalSpacing / headerCount
                outRect.right = (columnIndex + 1) * horizontalSpacing / headerCount
            } else {
                val columnIndex = (itemPosition - headerCount) % column
                // With 3 columns and spacing 30, columns 0, 1 and 2 get left/right of 30/10, 20/20
                // and 10/30, so each inner gap is 30 like the outer edges.
                outRect.left = horizontalSpacing - columnIndex * horizontalSpacing / column
                outRect.right = (columnIndex + 1) * horizontalSpacing / column
            }
            // Only header items can get a top offset, and only when includeTopEdge is true; every
            // grid item gets a bottom offset.
            if (itemPosition < headerCount && includeTopEdge) {
                outRect.top = verticalSpacing
            }
            outRect.bottom = verticalSpacing
        } else if (parent.layoutManager is LinearLayoutManager) {
            when (itemPosition) {
                0 -> {
                    // Indexed assignment on Rect calls set(left, top, right, bottom): the first
                    // item gets only right and bottom offsets; a one-item list always takes this
                    // branch.
                    outRect[0, 0, horizontalSpacing] =
                        verticalSpacing
                }

                size - 1 -> {
                    // The last item gets only left and top offsets.
                    outRect[horizontalSpacing, verticalSpacing, 0] = 0
                }

                else -> {
                    outRect[horizontalSpacing, verticalSpacing, horizontalSpacing] =
                        verticalSpacing
                }
            }
        }
    }
}
