/*
 * Waits, then polls every 20 ms while the adapter is resumed and Idle until it can nudge the menu
 * once. It arms a delayed handler message, attaches the scroll observer and smooth-scrolls by
 * lazyItems.value.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.delay

import app.timeline.EditMode

suspend fun BottomMenuAdapter.autoScrollSuspend(delayMillis: Long) {
    delay(delayMillis)
    while (resumed && viewModel.modeState.value == EditMode.Idle) {
        if (tempItems.isNotEmpty()) {
            val layoutManager = recyclerView?.layoutManager ?: break
            if (layoutManager !is LinearLayoutManager) {
                break
            }
            val lastVisibilityPair = layoutManager.findLastCompletelyVisibleItemPosition()
            if (lastVisibilityPair != RecyclerView.NO_POSITION) {
                // Removing first leaves at most one pending message 100.
                handler.removeMessages(100)
                handler.sendEmptyMessageDelayed(100, 3000L)
                observer.c = false
                recyclerView?.addOnScrollListener(observer)
                recyclerView?.smoothScrollBy(lazyItems.value, 0, null, 1000)
                break
            }
        }
        delay(20)
    }
    // Set on every normal exit, including a missing or non-linear layout manager; cancellation
    // during a delay skips it.
    isVisibleFlag = true
}
