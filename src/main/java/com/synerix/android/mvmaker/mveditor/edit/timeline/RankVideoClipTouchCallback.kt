/*
 * Lets the user reorder the thumbnail rows of a RankVideoClipView list by dragging, through
 * RecyclerView's ItemTouchHelper. getMovementFlags allows drag only on thumbnail rows, and onMove
 * swaps the two positions in frameItems and then tells the adapter. onSelectedChanged and
 * clearView switch the clip view's dragging flag and the thumbnail's selected look. clearView then
 * calls commitOrder, so the new order is handed back once per finished gesture. Swiping is turned
 * off, so onSwiped only logs.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import coil.fetch.d_2
import com.synerix.android.lib.log.LogRecorder
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.FrameType
import logging.LogConfig

class RankVideoClipTouchCallback(val clipView: RankVideoClipView) :
    ItemTouchHelper.Callback() {
    val swipeFlags: Int = 0
    /**
     * The combined value is 48 and is used as the drag directions; swipeFlags stays 0, so no row
     * can be swiped.
     */
    val dragFlags: Int = (16 or 32)

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Rows of any other view type get no movement flags at all, so they cannot be picked up.
        if (viewHolder.itemViewType != FrameType.Thumbnail.ordinal) {
            return makeMovementFlags(0, swipeFlags)
        }
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPos = viewHolder.bindingAdapterPosition
        val toPos = target.bindingAdapterPosition
        if (LogConfig.isLoggable(2)) {
            val message = "onMove, from: $fromPos, to: $toPos"
            Log.v("RankVideoClipView", message)
            if (LogConfig.recordEnabled) {
                LogRecorder.record("RankVideoClipView", message)
            }
        }
        // -1 means a holder has no adapter position, for example while it is being removed, so the
        // move is refused.
        if (fromPos == -1 || toPos == -1) {
            return false
        }
        if (target.itemViewType != FrameType.Thumbnail.ordinal) {
            //只能拖拽缩略图
            return false
        }
        // The cast throws if the list's adapter is not a RankVideoClipAdapter; the swap works on
        // the adapter's clip view, not on this callback's clipView.
        val adapter = recyclerView.adapter as RankVideoClipAdapter
        adapter.clipView.apply {
            // Exchanges the two entries, so a move from 2 to 3 swaps items 2 and 3; the list must
            // change before notifyItemMoved so that the adapter binds the new order.
            val temp = frameItems[toPos]
            frameItems[toPos] = frameItems[fromPos]
            frameItems[fromPos] = temp
        }
        adapter.notifyItemMoved(fromPos, toPos)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (LogConfig.isLoggable(2)) {
            val message = d_2.g("onSelectedChanged, actionState: ", actionState, "RankVideoClipView")
            if (LogConfig.recordEnabled) {
                LogRecorder.record("RankVideoClipView", message)
            }
        }
        // When the drag ends the holder passed in is null, so only isDragging is reset here, and
        // clearView clears the selected look.
        val dragging = actionState == ItemTouchHelper.ACTION_STATE_DRAG
        clipView.isDragging = dragging
        if (viewHolder is ClipViewHolder) {
            viewHolder.binding?.roundedImage?.isSelected = dragging
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (LogConfig.isLoggable(2)) {
            Log.v("RankVideoClipView", "clearView")
            if (LogConfig.recordEnabled) {
                LogRecorder.record("RankVideoClipView", "clearView")
            }
        }
        if (viewHolder is ClipViewHolder) {
            viewHolder.binding?.roundedImage?.isSelected = false
        }
        // Hands back the order built up by the onMove swaps, once per finished drag.
        clipView.commitOrder()
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (LogConfig.isLoggable(2)) {
            Log.v("RankVideoClipView", "onSwiped")
            if (LogConfig.recordEnabled) {
                LogRecorder.record("RankVideoClipView", "onSwiped")
            }
        }
    }

}
