package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Launcher class that handles repeatOnLifecycle(Lifecycle.State.STARTED).
 */
class TransformContainerStartedObserver(private val container: TransformContainer) {
    suspend fun launch() {
        // Ruler lock events are collected only while STARTED; each restart begins a fresh
        // collection.
        container.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TransformContainerStartedCollector(container).collect()
        }
    }
}
