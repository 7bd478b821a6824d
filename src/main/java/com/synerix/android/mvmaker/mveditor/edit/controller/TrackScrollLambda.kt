/*
 * Scrolls the owner's track view to inPointMs, then posts a LoadTask for the given view and index
 * on that track view to run 300 ms later.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.View
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import tasks.LoadTask

internal class TrackScrollLambda(
    private val owner: EditViewControllerManager2,
    private val inPointMs: Long,
    private val view: View,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        TrackView.scrollToTime(owner.trackView, inPointMs, 4)
        owner.trackView.postDelayed(LoadTask(owner, view, index, 5), 300L)
    }
}
