/*
 * Shows a long download-failed toast, using the download fragment's activity as context.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.widget.Toast
import com.vidma.editor.R

private suspend fun DownloadMusicFragment.DownloadFailedToastCoroutine() {
    
        Toast.makeText(requireActivity(), R.string.download_failed, Toast.LENGTH_LONG).show()

}
