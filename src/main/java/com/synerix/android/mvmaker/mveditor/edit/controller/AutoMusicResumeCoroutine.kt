/*
 * Ties auto-music event collection to the activity lifecycle. A fresh AutoMusicCollector starts
 * each time the activity reaches RESUMED and is cancelled when the activity drops below it.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class AutoMusicResumeCoroutine(
    private val controller: AudioEditController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycleOwner = controller.activity
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so the launching coroutine
        // stays alive for the activity's whole life.
        lifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            AutoMusicCollector(controller)
        )
    }
}
