/*
 * Debounces media-info refreshes on the pip effect panel. The root view's tag remembers the last
 * posted runnable, so each call cancels it and posts a new one. For calls at 0 ms and 150 ms, only
 * the second runs, at 350 ms.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo
import tasks.IndexedRunnable

class DelayedMediaInfoRefresh(
    private val pipEffect: PipEffectViewController,
    private val info: MediaInfo,
) : () -> Unit {
    override fun invoke() {
        val panel = pipEffect.binding.root
        // Drop the refresh still pending from an earlier change
        panel.getTag()?.let {
            (it as? Runnable)?.let(panel::removeCallbacks)
        }
        val runnable = IndexedRunnable(
            pipEffect,
            info,
            19,
        )
        panel.postDelayed(runnable, 200L)
        // The tag must point at the runnable just posted, or the next call could not cancel it.
        panel.setTag(runnable)
    }
}
