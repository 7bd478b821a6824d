/*
 * Each time the fragment's view reaches RESUMED, collects updateBtnFlow and refreshes the download
 * state view for every value. Collection is cancelled when the view drops below RESUMED.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun repeatOnResumed(
    fragment: DownloadProgressFragment
) = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    fragment.updateBtnFlow.collect {
        fragment.updateDownloadStateView()
    }
}
