/*
 * Adds spacing around RecyclerView items for several screens from one decoration: kind selects the
 * layout rule and target supplies the sizes or gaps. Each branch casts target to the type its kind
 * expects, so a mismatched pair throws ClassCastException during layout. Kinds 1, 3 and 4 give
 * every non-Space view a right gap, and kinds 2 and 5 give an 8dp bottom. Kind 0 handles a
 * two-column staggered grid, kind 6 a two-column grid with edge insets, and any other kind uses
 * uniform 20dp insets.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.graphics.Rect
import android.view.View
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.synerix.android.mvmaker.mveditor.home.CreateProjectFragment
import com.synerix.android.mvmaker.mveditor.home.HomeTemplateAdapter
import com.synerix.android.mvmaker.mveditor.home.ProjectsAdapter
import com.synerix.android.mvmaker.mveditor.home.SearchTemplateFragment
import com.synerix.android.mvmaker.mveditor.home.ToolAdapter
import com.synerix.android.mvmaker.mveditor.home.ai.AiFragment
import com.synerix.android.mvmaker.mveditor.template.preview.ShareBottomFragment
import com.vidma.editor.R
import oj.ClipEffectHelper

class ExportItemOffsetDecoration(val target: Any, val kind: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (kind) {
            0 -> {
                val spanCount = 2
                // This cast means kind 0 needs a StaggeredGridLayoutManager, and other layout
                // params throw.
                val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                if (view.id == R.id.clTemplateItem) {
                    val spanIndex = layoutParams.spanIndex
                    // With two spans, spanIndex 0 gets a 12dp left inset and 1 gets a 12dp right
                    // inset, so only the outer edge of each column is padded; views other than
                    // clTemplateItem get no side inset.
                    if (spanIndex % spanCount == 0) {
                        outRect.left = (target as CompileProjectFragment).resources.getDimensionPixelSize(R.dimen.dp_12)
                    } else {
                        outRect.right = (target as CompileProjectFragment).resources.getDimensionPixelSize(R.dimen.dp_12)
                    }
                }
                // Every view in kind 0 gets this bottom gap, whether it is a template item or not.
                outRect.bottom = (target as CompileProjectFragment).resources.getDimensionPixelSize(R.dimen.dp_8)
            }
            1 -> {
                // Space views keep a zero offset, so spacer items add no extra gap.
                if (view !is Space) {
                    outRect.right = (target as ProjectsAdapter).spacing.value.toInt()
                }
            }
            2 -> {
                outRect.bottom = (target as CreateProjectFragment).resources.getDimensionPixelSize(R.dimen.dp_8)
            }
            3 -> {
                if (view !is Space) {
                    outRect.right = (target as HomeTemplateAdapter).itemGap.toInt()
                }
            }
            4 -> {
                if (view !is Space) {
                    outRect.right = (target as ToolAdapter).itemSpacing
                }
            }
            5 -> {
                outRect.bottom = (target as SearchTemplateFragment).resources.getDimensionPixelSize(R.dimen.dp_8)
            }
            6 -> {
                val pos = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount
                val spanCount = 2

                // Without an adapter, itemCount is null and the view keeps zero offsets.
                if (itemCount != null) {
                    val spacing = ClipEffectHelper.dp(8f)
                    outRect.top = spacing

                    // Positions 0 and 1 form the first row.
                    if (pos == 0 || pos == 1) {
                        outRect.left = AiFragment.getSpanCount(target as AiFragment)
                    }
                    // For an even count the last two positions make the last row, and for an odd
                    // count only the last one. With 5 items, position 4 takes getSpanCount and
                    // position 3 takes spanCount; with 4 items, positions 2 and 3 both take
                    // getSpanCount.
                    if (itemCount % spanCount == 0) {
                        if (pos == itemCount - 1 || pos == itemCount - 2) {
                            outRect.right = AiFragment.getSpanCount(target as AiFragment)
                        } else {
                            outRect.right = (target as AiFragment).spanCount
                        }
                    } else {
                        if (pos == itemCount - 1) {
                            outRect.right = AiFragment.getSpanCount(target as AiFragment)
                        } else {
                            outRect.right = (target as AiFragment).spanCount
                        }
                    }
                }
            }

            else -> {
                val itemSpace = (target as ShareBottomFragment).resources.getDimensionPixelSize(R.dimen.dp_20)
                // Indexed assignment calls Rect.set(left, top, right, bottom), giving 20dp left,
                // right and bottom and no top.
                outRect[itemSpace, 0, itemSpace] = itemSpace
            }
        }
    }
}
