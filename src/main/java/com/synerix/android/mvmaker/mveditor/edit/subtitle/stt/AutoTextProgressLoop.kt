/*
 * A coroutine body that, until endTime passes, moves the process fragment's progress bar toward
 * targetProgress every 100 ms. Each pass closes a fraction of the remaining gap, and that fraction
 * grows with elapsed time, so updates are fast early in the window and finer later. The bar's own
 * progress value carries state between passes, so each step builds on whatever the bar shows.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import app.util.CommonUtils
import coil.fetch.d_2
import com.synerix.android.lib.log.LogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AutoTextProgressLoop(
    private val endTime: Long,
    private val startTime: Long,
    private val duration: Int,
    private val fragment: AutoTextProcessFragment,
    private val targetProgress: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (System.currentTimeMillis() < endTime) {
            // Elapsed time as a fraction of duration, for example 200 ms out of 1000 gives 0.2.
            val elapsedRatio = (System.currentTimeMillis() - startTime).toDouble() / duration
            val current = fragment.binding.progressBar.progress.toDouble()
            val remaining = (targetProgress - fragment.binding.progressBar.progress).toDouble()
            // Eases the progress towards the target as time passes
            val progress = ((1 - Math.exp(-5 * elapsedRatio)) * remaining + current).toInt()
            // The message is built only when level 2 is enabled, and it is written only if debug
            // is also on.
            if (CommonUtils.isLevelEnabled(2)) {
                val message = d_2.g("progress:", progress, "AutoTextProcessFragment")
                if (CommonUtils.debugEnabled) {
                    LogHelper.write("AutoTextProcessFragment", message)
                }
            }
            // updateProgress touches views, so it runs on the main dispatcher whatever dispatcher
            // the loop itself uses.
            withContext(Dispatchers.Main) { fragment.updateProgress(progress) }
            // The 100 ms pause sets the update rate, and endTime is checked only between passes.
            delay(100L)
        }
    }
}
