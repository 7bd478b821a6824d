/*
 * Runs observeTemplate each time the activity reaches STARTED and cancels it when the activity
 * falls below that state. It suspends until the lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun lifecycleStartedCoroutine(activity:StockMaterialBaseActivity) {
    val lifecycle = activity.lifecycle
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { observeTemplate(activity) }
}
