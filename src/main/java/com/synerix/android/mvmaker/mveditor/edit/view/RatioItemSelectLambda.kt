/*
 * Handles a tap on a ratio item. An item that is already selected only logs at info level;
 * otherwise a RatioInfo built from the item goes to the adapter's tracker, and only a true result
 * moves the selection to the matching item, deselects the old one and scrolls to it. Without a
 * tracker the tap does nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.view

import android.util.Log
import android.view.View
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.extradata.RatioInfo
import kotlin.jvm.internal.Lambda
import app.util.CommonUtils

class RatioItemSelectLambda(
    private val item: RatioInfo,
    private val adapter: RatioListAdapter
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(p1: View) {
        if (item.isSelected()) {
            val info = item
            // Level 4 is the info level, matching the Log.i call below.
            if (CommonUtils.isLoggable(4)) {
                val message = "has selected rationInfo: $info"
                Log.i("RatioAdapter", message)
                if (CommonUtils.fileLogEnabled) {
                    LogHelper.info("RatioAdapter", message)
                }
            }
        } else {
            val rationInfo = RatioInfo(item)
            adapter.tracker?.let { callback ->
                val isSuccess = callback(rationInfo)
                // Comparing with true means any result other than true leaves every item's
                // selection unchanged.
                if (isSuccess == true) {
                    //更新所有item变更选择状态
                    var toPosition = 0
                    // Matching uses RatioInfo's == against the new object; if no item matches,
                    // toPosition stays 0 and the list scrolls to the first item.
                    adapter.items.forEachIndexed { index, item ->
                        item as RatioInfo
                        if (item == rationInfo) {
                            item.setSelected(true)
                            toPosition = index
                            // Passing Unit as a non-null payload makes RecyclerView hand it to the
                            // payload form of onBindViewHolder.
                            adapter.notifyItemChanged(index, Unit)
                        } else if (item.isSelected()) {
                            item.setSelected(false)
                            adapter.notifyItemChanged(index, Unit)
                        }
                    }
                    //这里滚动一下
                    adapter.smoothScrollToItem(toPosition)
                }
            }

        }
    }
}
