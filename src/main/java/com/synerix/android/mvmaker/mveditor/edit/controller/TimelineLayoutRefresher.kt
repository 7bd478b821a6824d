/*
 * On every call, whatever the Int value, schedules the live window controller's delayed hide and
 * then vibrates through the recycler view.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.util.ViewUtils

class TimelineLayoutRefresher(
    private val editEventLogger: LiveWindowViewController,
    private val recyclerView: RecyclerView,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        editEventLogger.scheduleDelayedHide()
        ViewUtils.vibrate(recyclerView)
    }
}
