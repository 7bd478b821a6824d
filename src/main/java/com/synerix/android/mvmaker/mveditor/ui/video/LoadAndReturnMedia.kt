/*
 * Completes a media pick. Prepared stock materials are moved into local files, the list is
 * prepared and its resolutions are probed. Then, on the main thread, the list is returned as the
 * activity result, or an invalid-media toast is shown if it is empty; the activity finishes in
 * both cases.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.content.Intent
import android.widget.Toast
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import com.meicam.sdk.NvsStreamingContext
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QuickSelectVideoMaterialActivity.loadAndReturnMedia(
    list: ArrayList<MediaInfo>,
    streamingContext: NvsStreamingContext
) {
    for (mediaInfo in list) {
        // Items without a BaseMaterial stock record, or whose material is not prepared, keep their
        // existing localPath.
        val baseMaterial = mediaInfo.stockInfo as? BaseMaterial ?: continue
        if (!baseMaterial.isPrepared()) continue
        baseMaterial.moveToFilesDir()
        mediaInfo.localPath = baseMaterial.getLocalPath() ?: ""
    }
    MediaEditUtils.prepareMediaList(list, MediaPrepareCallback.INSTANCE, null)
    albumViewModel.probeMediaResolution(streamingContext, list)
    withContext(Dispatchers.Main.immediate) {
        reportStockMediaAdd(list)
        if (list.isNotEmpty()) {
            for (mediaInfo in list) {
                mediaInfo.stockInfo = null
            }
            val intent = Intent()
            intent.putExtra("data", list)
            // -1 is Activity.RESULT_OK; stockInfo was cleared on every item just above, before the
            // list went into the intent.
            setResult(-1, intent)
        } else {
            Toast.makeText(this@loadAndReturnMedia, R.string.vidma_video_invalid, Toast.LENGTH_SHORT).show()
        }
        finish()
    }
}
