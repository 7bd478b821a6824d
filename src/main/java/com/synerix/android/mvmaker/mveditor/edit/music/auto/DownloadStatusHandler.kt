/*
 * Handles each download state for the download music fragment. On success it sends AddMusic(null)
 * through the fragment's viewModel.downloadMusic and closes the dialog. On error it shows a
 * download-failed toast and closes the dialog. Progress updates the loading text, and any other
 * state type is ignored.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.widget.Toast
import com.synerix.android.media.editorbase.download.DownloadError
import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.DownloadSuccess
import com.vidma.editor.R

class DownloadStatusHandler(val fragment:DownloadMusicFragment):(DownloadState)->Unit{
    override fun invoke(state: DownloadState) {
        
        if (state is DownloadSuccess) {
            fragment.viewModel.downloadMusic(AddMusic(null))
            fragment.dismissAllowingStateLoss()
        } else if (state is DownloadError) {
            Toast.makeText(
                fragment.requireContext(),
                R.string.download_failed,
                Toast.LENGTH_LONG
            ).show()
            fragment.dismissAllowingStateLoss()
        } else if (state is DownloadProgress) {
            // Progress is scaled to a percent and truncated, so 0.456 becomes 45.
            val progress = (state.progress * 100).toInt()
            fragment.updateLoadingText(progress)
        }
        
        
    }
}
