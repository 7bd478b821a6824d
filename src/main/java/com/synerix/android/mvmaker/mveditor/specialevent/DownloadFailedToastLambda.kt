/*
 * A suspend block run on a coroutine scope that shows a long toast with the download_failed
 * string; requireActivity throws if the fragment is not attached when the block runs.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.widget.Toast
import com.vidma.editor.R
import kotlinx.coroutines.CoroutineScope

class DownloadFailedToastLambda(private val fragment: MusicPreviewFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        Toast.makeText(
            fragment.requireActivity(),
            R.string.download_failed,
            Toast.LENGTH_LONG
        ).show()
    }
}
