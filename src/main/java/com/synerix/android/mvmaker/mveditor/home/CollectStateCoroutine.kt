/*
 * Suspending block that collects the video state flow only while the fragment is at least RESUMED.
 * repeatOnLifecycle cancels the collection when the fragment drops below RESUMED and starts it
 * again on each return. run suspends until the fragment's lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CollectStateCoroutine(private val fragment: VideoListFragment) : suspend (CoroutineScope) -> Unit {

    /** The form a launch takes as its block. */
    constructor(fragment: VideoListFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(fragment)

    /**
     * The scope argument is unused, so invoking this block and calling run behave the same.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.collectVideoStateFlow()
        }
    }
}
