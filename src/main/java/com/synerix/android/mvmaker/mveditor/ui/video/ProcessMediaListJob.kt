/*
 * Prepares a quick-selected media list and hands it back to the activity on the main thread.
 * Prepared stock materials are moved to the files directory and their local path is copied onto
 * the media. The list is then filtered with the local image filter and its resolutions are probed
 * before the result coroutine runs.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import com.meicam.sdk.NvsStreamingContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun processMediaList(
    mediaList: ArrayList<MediaInfo>,
    activity: QuickSelectImageMaterialActivity,
    streamContext: NvsStreamingContext
) {
    mediaList.forEach { info ->
        if (info.stockInfo is BaseMaterial) {
            val material = info.stockInfo as? BaseMaterial
            // Unprepared materials are left alone. A null local path after the move becomes an
            // empty string.
            if (material != null && material.isPrepared) {
                material.moveToFilesDir()
                info.localPath = material.localPath ?: ""
            }
        }
    }
    MediaEditUtils.retainMatching(mediaList, { VideoPageActions.LOCAL_IMAGE_FILTER(it) as Boolean }, null)
    // This probe runs on the caller's dispatcher, before the switch to Main.
    activity.albumViewModel.probeMediaResolution(streamContext, mediaList)
    // immediate avoids a second dispatch when already on Main; the list is handed back as the result.
    withContext(Dispatchers.Main.immediate) {
        QuickSelectResultCoroutine(activity, mediaList)(this)
    }
}
