/*
 * Auto-advances the waiting dialog's RecyclerView by one item at a time, timed against
 * dialog.startTime. After an initial 6-second wait it loops without end. It stops only when
 * cancelled or when the layout manager is not a LinearLayoutManager.
 */
package com.synerix.android.mvmaker.mveditor.reward

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

internal class AutoScrollCoroutine(
    private val dialog: RewardWaitingDialog,
) {
    // Advances the list by one item every 6 seconds while it is idle
    suspend operator fun invoke() {
        delay(6000)
        while (true) {
            if (System.currentTimeMillis() - dialog.startTime >= 6000) {
                dialog.binding.recyclerView.adapter?.let { _ ->
                    if (dialog.binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lm = dialog.binding.recyclerView.layoutManager as? LinearLayoutManager
                            ?: return
                        // Returns -1 when no item is fully visible, so the scroll target becomes
                        // position 0.
                        val firstVisibleItem = lm.findFirstCompletelyVisibleItemPosition()
                        dialog.binding.recyclerView.smoothScrollToPosition(firstVisibleItem + 1)
                    }
                }
                delay(6000)
            } else {
                // Sleep only for the rest of the 6 seconds since startTime; for example, 2000 ms
                // elapsed gives a 4000 ms delay before the check runs again.
                delay(6000 - (System.currentTimeMillis() - dialog.startTime))
            }
        }
    }
}
