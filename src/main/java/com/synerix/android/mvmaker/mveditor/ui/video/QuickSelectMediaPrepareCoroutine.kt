/*
 * Readies picked media for editing. Each prepared stock material is moved into files storage, and
 * its local path is copied onto its item. The list then goes through retainMatching, resolution
 * probing and stock-add reporting. Main-thread processing comes last.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import com.meicam.sdk.NvsStreamingContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun QuickSelectMaterialActivity.prepareMedia(
    mediaList: ArrayList<MediaInfo>,
    streamingContext: NvsStreamingContext
) {
    for (item in mediaList) {
        // Items whose stockInfo is not a prepared BaseMaterial keep their existing localPath.
        item.stockInfo
            ?.let { it as? BaseMaterial }
            ?.takeIf { it.isPrepared() }
            ?.let { material ->
                material.moveToFilesDir()
                // Set local materials path
                item.localPath = material.localPath.orEmpty()
            }
    }

    MediaEditUtils.retainMatching(mediaList, { VideoPageActions.LOCAL_AUDIO_FILTER(it) as Boolean }, null)
    albumViewModel.probeMediaResolution(streamingContext, mediaList)
    StockMaterialBaseActivity.reportStockMediaAdd(mediaList)

    // processMedia runs on the main thread, and Main.immediate skips a redispatch when the code is
    // already there.
    withContext(Dispatchers.Main.immediate) { processMedia(mediaList) }
}
