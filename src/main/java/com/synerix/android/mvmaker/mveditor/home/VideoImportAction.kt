/*
 * Starts a local video import when invoked, if the fragment's activity is a HomeActivity and the
 * item has a thumb path. It marks the fragment busy, resets the home view model and launches the
 * import coroutine on the IO dispatcher.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.lifecycleScope
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import coroutines.ErrorReporter

internal class VideoImportAction(
    private val videoItem: VideoItem,
    private val fragment: ExportedVideoListFragment,
) : () -> Unit {

    override fun invoke() {
        val item = videoItem
        (fragment.activity as? HomeActivity)?.let { activity ->
            val path = item.thumb ?: return@let
            fragment.loadingController.setBusy(true)
            val applicationContext = activity.applicationContext
            fragment.homeViewModel.reset()
            // Launched in the fragment's lifecycle scope, so the import is cancelled when the
            // fragment is destroyed.
            ErrorReporter.launch(
                fragment.lifecycleScope,
                kotlinx.coroutines.Dispatchers.IO,
                ImportLocalVideoCoroutine(path, applicationContext, item, fragment, activity, null),
                2
            )
        }
    }
}
