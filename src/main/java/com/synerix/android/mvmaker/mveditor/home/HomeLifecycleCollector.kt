/*
 * Runs observeCoroutine(fragment) while the fragment is RESUMED; repeatOnLifecycle cancels it
 * below RESUMED and restarts it on each resume.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class HomeLifecycleCollector(private val fragment: TemplateSublistFragment) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            observeCoroutine(fragment)
        }
    }
}
