/*
 * Shows the aspect-ratio choices as selectable tiles in a RecyclerView and sizes each tile from
 * its ratio, either as a scrolling row or as a grid. The init block fills the list from one of two
 * repository lists and marks the first entry selected. onAttachedToRecyclerView decides between
 * linear and grid mode, and for a grid it records the tallest tile of each row so that onBind can
 * place the guideline below that row. updateSelection moves the selected flag, rebinds only the
 * rows that changed, and then scrolls to the match.
 */
package com.synerix.android.mvmaker.mveditor.edit.view

import adapter.BindingListAdapter
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import functions.Block1
import com.synerix.android.media.editorbase.extradata.RatioInfo
import com.synerix.android.mvmaker.mveditor.data.RatioRepository
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import com.vidma.editor.R
import app.databinding.BaseOverlayBinding
import holder.BindingHolder
import ui.dpToPx
import app.reflect.setClickAction

class RatioListAdapter(
    private val isVertical: Boolean = true,
    private val isCompact: Boolean = false,
) : BindingListAdapter<Any?, BindingHolder>() {
    private val maxItemHeight by lazy(RatioItemDimens.maxItemHeight)
    /**
     * Fixed tile width in both modes; in linear mode the height follows from it, unless the height
     * hits maxItemHeight.
     */
    val itemWidth by lazy(RatioItemDimens.itemWidth)
    private val verticalGuideline by lazy(RatioItemDimens.verticalGuideline)
    private val defaultGuideline by lazy(RatioItemDimens.defaultGuideline)
    private val horizontalGuideline by lazy(RatioItemDimens.horizontalGuideline)

    var tracker: Block1? = null
    private var recyclerView: RecyclerView? = null

    // Tallest item height per grid row
    private val rowMaxHeights = LinkedHashMap<Int, Int>()
    /**
     * spanCount and isLinear change only in onAttachedToRecyclerView, so any bind done before
     * attachment uses linear sizing.
     */
    private var spanCount = 1
    private var isLinear = true

    init {
        // A new RatioInfo is built from each repository entry and only the first starts selected;
        // an empty repository list leaves nothing selected.
        val list = ArrayList<RatioInfo>()
        val ratios = if (isVertical) RatioRepository.ratios else RatioRepository.legacyRatios
        for (info in ratios) {
            list.add(RatioInfo(info))
        }
        list.firstOrNull()?.isSelected = true
        submitList(list as List<Any?>)
    }

    override fun onBind(holder: BindingHolder, data: Any?, position: Int) {
        val item = data as RatioInfo
        val binding = holder.binding as BaseOverlayBinding
        // A resource id of 0 or below means no icon; clearing the drawable stops a recycled view
        // from showing the previous tile's icon.
        if (item.getIconResId() > 0) {
            binding.iconView.setImageResource(item.getIconResId())
        } else {
            binding.iconView.setImageDrawable(null)
        }
        val topMargin = if (isLinear) {
            if (isCompact) {
                horizontalGuideline
            } else {
                if (isVertical) {
                    verticalGuideline
                } else {
                    defaultGuideline
                }
            }
        } else {
            // In a grid every tile in a row shares one top margin, e.g. position 5 with spanCount
            // 3 is row 1, so the margin is row 1's tallest height plus 12dp; a row with no
            // recorded height uses defaultGuideline plus 12dp.
            val row = position / spanCount
            rowMaxHeights
                .getOrDefault(row, defaultGuideline)
                .plus(dpToPx(12.0f))
        }
        binding.guideline.setGuidelineBegin(topMargin)
        binding.rootLayout.isSelected = item.isSelected()
        binding.labelView.text = item.getLocalizedDisplayName(binding.root.context)
        val p = binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams
        if (isLinear) {
            val width1 = itemWidth.toFloat()
            // Height is itemWidth scaled by height/width, e.g. itemWidth 100 and 9:16 gives 177;
            // if that reaches maxItemHeight, the height is capped and the width shrinks to keep
            // the ratio.
            val width2 = (item.getDisplayHeight() * width1 * 1.0F / item.getDisplayWidth()).toInt()
            if (width2 < maxItemHeight) {
                if (p.height != width2) {
                    p.height = width2
                }
                if (p.width != itemWidth) {
                    p.width = itemWidth
                }
            } else {
                if (p.height != maxItemHeight) {
                    p.height = maxItemHeight
                }
                val width3 = (maxItemHeight.toFloat() * item.getDisplayWidth() * 1.0F / item.getDisplayHeight()).toInt()
                if (p.width != width3) {
                    p.width = width3
                }
            }
        } else {
            if (p.width != itemWidth) {
                p.width = itemWidth
            }
            // Grid tiles keep a fixed width and take a proportional height, e.g. itemWidth 180 at
            // 16:9 gives 101.
            val height = (itemWidth.toFloat() * item.getDisplayHeight() * 1.0F / item.getDisplayWidth()).toInt()
            if (p.height != height) {
                p.height = height
            }
            binding.contentLayout.setPadding(dpToPx(10.0F), 0, dpToPx(10.0F), 0)
        }
        binding.root.setClickAction(RatioItemSelectLambda(item, this))
    }

    override fun onCreate(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return AdjustFragmentUtils.inflateBinding(parent, R.layout.layout_ratio_item, parent, false) as BaseOverlayBinding
    }

    /**
     * An entry matches if it is the same object, if width, height and display name are all equal,
     * or if both are original; each match is selected, each other selected entry is cleared, and
     * only these rows are notified with a Unit payload. position ends at the last match, or stays
     * 0 when nothing matches.
     */
    fun updateSelection(item: RatioInfo) {
        var position = 0
        for ((i, data) in items.withIndex()) {
            val ratio = data as RatioInfo
            val notify = if (
                ratio == item
                || (ratio.getWidth() == item.getWidth() && ratio.getHeight() == item.getHeight() && ratio.getDisplayName() == item.getDisplayName())
                || (ratio.isOriginal() && item.isOriginal())
            ) {
                ratio.setSelected(true)
                position = i
                true
                } else {
                    if (ratio.isSelected()) {
                        ratio.setSelected(false)
                        true
                    } else {
                        false
                    }
                }
            if (notify) {
                notifyItemChanged(i, Unit)
            }
        }
        smoothScrollToItem(position)
    }

    fun smoothScrollToItem(position: Int) {
        // Guards against out-of-range positions, which includes every position when the list is
        // empty.
        if (position < 0 || position >= items.size) return
        recyclerView?.smoothScrollToPosition(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView

        val layoutManager = recyclerView.layoutManager
        // Row heights are worked out only here, from the items present at attach time, e.g.
        // spanCount 2 with heights 100 and 177 in row 0 stores 177.
        if (layoutManager is GridLayoutManager) {
            isLinear = false
            spanCount = layoutManager.spanCount
            // Calculate row max heights
            for ((index, data) in items.withIndex()) {
                val item = data as RatioInfo
                val row = index / spanCount
                val height = (itemWidth.toFloat() * item.getDisplayHeight() * 1.0F / item.getDisplayWidth()).toInt()
                // The default of 0 lets the first item of a row always set that row's height.
                if (height > rowMaxHeights.getOrDefault(row, 0)) {
                    rowMaxHeights[row] = height
                }
            }
        } else {
            isLinear = true
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Once detached, smoothScrollToItem no longer reaches any view.
        this.recyclerView = null
    }
}
