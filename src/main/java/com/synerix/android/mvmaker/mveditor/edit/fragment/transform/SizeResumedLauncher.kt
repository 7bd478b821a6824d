/*
 * Runs SizeResumedCollector only while the size fragment's view is RESUMED and restarts it on each
 * resume. launch suspends until that view lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class SizeResumedLauncher(private val fragment: TransformSizeFragment) {

    suspend fun launch() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            SizeResumedCollector(fragment).collect()
        }
    }
}
