/*
 * Shows a long toast with the canceled-task string over the download fragment's activity.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.widget.Toast
import com.vidma.editor.R

private suspend fun DownloadMusicFragment.CanceledToastCoroutine() {
    Toast.makeText(requireActivity(), R.string.canceled_task, Toast.LENGTH_LONG).show()
}
