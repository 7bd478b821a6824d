/*
 * Collects the container's transform updates through TransformContainerCollector only while its
 * view is STARTED, restarting collection on each start. launch suspends until the view lifecycle
 * is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Launcher class for handling repeatOnLifecycle with STARTED state.
 */
class TransformContainerStartedLauncher(private val container: TransformContainer) {
    suspend fun launch() {
        container.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TransformContainerCollector(container).collect()
        }
    }
}
