/*
 * Collects album events only while the fragment's view is STARTED; stopping cancels collection and
 * the next start restarts it.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LaunchCollectViewCoroutine(private val fragment: VideoFragment) {
    suspend fun run() {

        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectViewModelFlowJob(fragment).run()
        }
    }

}
