/*
 * Backs the undo history strip with a ListAdapter of ActionEntry items, diffed through
 * UndoConstants.executor. Each entry's index picks its row type: entries with index 0 become step
 * rows, all others become blank spacers, which is why the header and footer, built with index 1,
 * render as spacers. Binding a step row shows its action's text and icon, marks it selected when
 * applied and records that position in selectedPosition; taps go through ClickDispatcher, which
 * gets this adapter and so can reach getEntry and onSelect.
 */
package com.synerix.android.mvmaker.mveditor.edit.undo

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.edit.controller.TimelineLayoutRefresher
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher
import com.vidma.editor.R
import app.databinding.HistoryActionItemBinding as LayoutHistoryActionItemBinding
import app.databinding.SpaceLayoutBinding as LayoutHistoryEmptyItemBinding
import app.history.ActionEntry

class UndoHistoryAdapter(
    @JvmField val editViewModel: EditViewModel,
    @JvmField val recyclerView: RecyclerView,
    private val refresher: TimelineLayoutRefresher
) : ListAdapter<ActionEntry, RecyclerView.ViewHolder>(UndoConstants.executor) {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_STEP_ITEM = 0
        private const val TYPE_BLANK_ITEM = 1
    }

    /**
     * Stays -1 until an applied entry is bound; afterwards it holds the position of the most
     * recently bound applied entry and is not cleared when unapplied entries are bound.
     */
    @JvmField var selectedPosition = -1

    /** What a tap on a step hands the previously selected position to (the timeline's refresher). */
    @JvmField val onSelect: (Int) -> Unit = refresher

    /** The entry at [position], for the step tap handler. */
    fun getEntry(position: Int): ActionEntry = getItem(position)

    //this is empty step
    private val stepEntry = ActionEntry(null, false, 1)


    /**
     * A separate instance with the same fields as stepEntry, used as the footer.
     */
    private val emptyEntry = ActionEntry(null, false, 1)

    /** The blank spacers before the first and after the last step, so that either can sit in the middle. */
    @JvmField val headerItem: ActionEntry = stepEntry
    @JvmField val footerItem: ActionEntry = emptyEntry

    /** The snapshot index the history strip marks as current (set before the items are submitted). */
    @JvmField var currentIndex = -1

    /** Shows [items] (header, one entry per snapshot, footer). */
    fun submitItems(items: List<ActionEntry>) = submitList(items)


    //0-> single step,1-> empty item
    override fun getItemViewType(position: Int): Int {
        // Only index 0 means a step row; any other index, including the header and footer's 1,
        // gives a spacer.
        val actionEntry = getItem(position)
        return if (actionEntry.index != 0) {
            TYPE_BLANK_ITEM
        } else {
            TYPE_STEP_ITEM
        }
    }

    /**
     * Any view type other than TYPE_STEP_ITEM gets a spacer holder, so the two branches cover
     * every type getItemViewType can return.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_STEP_ITEM) {
            UndoStepViewHolder(
                AdjustFragmentUtils.inflateBinding(
                    parent,
                    R.layout.layout_history_action_item,
                    parent, false
                ) as LayoutHistoryActionItemBinding
            )
        } else {
            UndoItemViewHolder(
                AdjustFragmentUtils.inflateBinding(
                    parent,
                    R.layout.layout_history_empty_item,
                    parent,
                    false
                ) as LayoutHistoryEmptyItemBinding
            )
        }
    }


    /**
     * Dispatches on the holder class rather than the view type, so a holder of any other class is
     * left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UndoStepViewHolder) {
            val actionEntry = getItem(position)
            val undoApplied = actionEntry.applied
            if (undoApplied) {
                // Set during binding, so the value depends on which rows RecyclerView has bound so
                // far.
                selectedPosition = position
            }
            // Set on every bind so a recycled row does not keep the selected state from its
            // previous entry.
            holder.binding.root.isSelected = undoApplied
            // When info is null, the text, icon, apply-all marker and click listener keep whatever
            // the recycled row held before.
            getItem(position).info?.let {
                holder.binding.apply {
                    tvDescription.setText(it.action.descriptionResId)
                    tvTitle.setText(it.action.titleResId)
                    ivIcon.setImageResource(it.action.icon)
                    ivApplyAll.visibility = if (it.isApplyAll) View.VISIBLE else View.GONE
                    // A new listener is installed on each bind so it refers to the holder now
                    // showing this entry.
                    root.setOnClickListener(
                        ClickDispatcher(
                            11,
                            holder,
                            this@UndoHistoryAdapter
                        )
                    )
                }
            }
        } else if (holder is UndoItemViewHolder) {
            // The layout params are changed and then assigned back so the spacer picks up the new
            // width.
            val layoutParams = holder.binding.emptySpace.layoutParams
            // One third of the screen width, e.g. a 1080px-wide display gives 360px per spacer.
            val widthHalf = App.instance.resources.displayMetrics.widthPixels / 3
            layoutParams.width = widthHalf
            holder.binding.emptySpace.layoutParams = layoutParams
        }
    }
}
