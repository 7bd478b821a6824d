/*
 * Adds spacing around RecyclerView items, using a rule picked by the mode given at construction,
 * which defaults to STYLE_EDGE. STYLE_END gives every item the same left and right inset.
 * STYLE_GRID_LAYOUT spreads spacing evenly across grid columns, or trims the outer sides of the
 * first and last items in a linear list. Any other mode gives span 0 a full outer margin and its
 * inner side half, and puts half of edgeSpacing above and below each item.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * In the grid and default modes, spacing is the horizontal gap and edgeSpacing the vertical one;
 * STYLE_END instead uses edgeSpacing as each item's right inset.
 */
class SpacingItemDecoration @JvmOverloads constructor(
    private val spacing: Int,
    private val edgeSpacing: Int,
    private val mode: Int = STYLE_EDGE
) :
    RecyclerView.ItemDecoration() {

    companion object {
        const val STYLE_EDGE = 2
        const val STYLE_END = 1
        const val STYLE_GRID_LAYOUT = 0
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (mode) {
            STYLE_END -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = spacing
                outRect.right = edgeSpacing
            }

            STYLE_GRID_LAYOUT -> {
                val pos = parent.getChildAdapterPosition(view)
                // Without an adapter this mode sets no offsets.
                val itemCount = parent.adapter?.itemCount ?: return
                // GridLayoutManager extends LinearLayoutManager, so it must be matched first;
                // layout managers of any other type get no offsets in this mode.
                when (parent.layoutManager) {
                    is GridLayoutManager -> {
                        val gridLayoutManager = parent.layoutManager as GridLayoutManager
                        val spanCount: Int = gridLayoutManager.spanCount
                        // The column math assumes each item takes one span. With spanCount 3 and
                        // spacing 30, columns 0, 1 and 2 get left/right insets of 30/10, 20/20 and
                        // 10/30, so each inner gap and both outer edges are 30.
                        val columnIndex = pos % spanCount // item列索引
                        //  设置左边距 = 间距大小 - 每一列的索引*间距大小/列数
                        outRect.left = spacing - columnIndex * spacing / spanCount
                        //  设置右边距 = （每一列的索引 + 1）*间距大小/列数
                        outRect.right = (columnIndex + 1) * spacing / spanCount
                        // 第一行
                        if (pos < spanCount) {
                            // Only the first row gets a top inset while every row gets a bottom
                            // one, so rows are separated by a single edgeSpacing.
                            outRect.top = edgeSpacing
                        }
                        outRect.bottom = edgeSpacing
                    }

                    is LinearLayoutManager -> {
                        // In a one-item list, position 0 matches the first branch, so the
                        // last-item rule is never applied to it.
                        when (pos) {
                            0 -> {
                                //  我是第一个item,上边距和左边距为0
                                outRect.top = 0
                                outRect.left = 0
                                outRect.right = spacing
                                outRect.bottom = edgeSpacing
                            }

                            itemCount - 1 -> {
                                // 我是最后一个item,右边距和下边距为0
                                outRect.top = edgeSpacing
                                outRect.left = spacing
                                outRect.right = 0
                                outRect.bottom = 0
                            }
                            else -> {
                                // 我是中间item,四周都设置边距
                                outRect.top = edgeSpacing
                                outRect.right = spacing
                                outRect.left = spacing
                                outRect.bottom = edgeSpacing
                            }
                        }
                    }
                }

            }

            else -> {
                val layoutParams = view.layoutParams
                if (layoutParams != null) {
                    // Full-span staggered items get no offsets at all.
                    if (layoutParams is StaggeredGridLayoutManager.LayoutParams && layoutParams.isFullSpan) {
                        return
                    }
                    if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                        // Span 0 is treated as the outer-left column, and every other span index
                        // gets the half-left, full-right pair. With two spans and spacing 20, the
                        // outer margins are 20 and the inner gap is 10 + 10 = 20.
                        if (layoutParams.spanIndex == 0) {
                            outRect.left = spacing
                            outRect.right = spacing / 2
                        } else {
                            outRect.left = spacing / 2
                            outRect.right = spacing
                        }
                    } else if (layoutParams is GridLayoutManager.LayoutParams) {
                        if (layoutParams.spanIndex == 0) {
                            outRect.left = spacing
                            outRect.right = spacing / 2
                        } else {
                            outRect.left = spacing / 2
                            outRect.right = spacing
                        }
                    } else {
                        // Items without grid layout params get the same insets as a column other
                        // than the first.
                        outRect.left = spacing / 2
                        outRect.right = spacing
                    }
                    // Halving both sides makes adjacent rows add up to edgeSpacing; integer
                    // division drops the remainder, so an odd value such as 5 gives a gap of 4.
                    outRect.top = edgeSpacing / 2
                    outRect.bottom = edgeSpacing / 2
                }
            }
        }
    }
}
