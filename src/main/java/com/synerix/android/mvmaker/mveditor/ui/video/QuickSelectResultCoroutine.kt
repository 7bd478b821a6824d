/*
 * Returns a quick image selection to the calling activity and always finishes it, whether or not
 * anything was selected.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.content.Intent
import android.widget.Toast
import com.synerix.android.media.editorbase.base.MediaInfo
import com.vidma.editor.R
import kotlinx.coroutines.CoroutineScope

class QuickSelectResultCoroutine(
    private val activity: QuickSelectImageMaterialActivity,
    private val mediaList: ArrayList<MediaInfo>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reported before the emptiness check, so an empty list is reported too.
        AlbumActivity.reportStockMediaAdd(mediaList)
        if (mediaList.isNotEmpty()) {
            mediaList.forEach { it.stockInfo = null }
            val resultIntent = Intent()
            resultIntent.putExtra("data", mediaList)
            // -1 is Activity.RESULT_OK. On the empty branch no result is set, so the caller gets
            // the default RESULT_CANCELED.
            activity.setResult(-1, resultIntent)
        } else {
            Toast.makeText(activity, R.string.vidma_video_invalid, Toast.LENGTH_SHORT).show()
        }
        activity.finish()
    }
}
