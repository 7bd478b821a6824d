/*
 * Checks a picked album item before it can become a PiP selection. Media with a positive duration
 * and resolution skips parsing. Other media is parsed on IO, and the result decides whether it is
 * usable. The checks then run in order: unsupported, no resolution, too short. Each failure logs
 * an event, shows a toast and stops. Media that passes goes through checkOptimization, and its
 * first result is emitted as PipSelect for the panel's collector.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip

import android.view.View
import android.widget.Toast
import coil.request.p_2
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import com.google.common.base.m_2
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AlbumMediaAdapter.validateMedia(
    mediaInfo: MediaInfo,
    view: View,
) {
    // If the duration is known but the resolution is not, the updateFormatSilently result is used;
    // if the duration is zero or less, isMediaValid decides.
    val isValidMedia = if (mediaInfo.durationMs > 0L) {
        if (mediaInfo.resolution.first > 0
            && mediaInfo.resolution.second > 0) {
            true
        } else {
            withContext(Dispatchers.IO) {
                MediaRepository.mediaParser.init(p_2.c())
                MediaRepository.updateFormatSilently(com.synerix.android.media.editorbase.meishe.StreamingContextController.getStreamingContext(), mediaInfo)
            }
        }
    } else {
        withContext(Dispatchers.IO) {
            MediaRepository.mediaParser.init(p_2.c())
            MediaRepository.isMediaValid(com.synerix.android.media.editorbase.meishe.StreamingContextController.getStreamingContext(), mediaInfo)
        }
    }
    if (!isValidMedia) {
        m_2.l0("dev_album_unsupported_media") { it.putString("media_info", mediaInfo.toString()) }
        Toast.makeText(view.context, R.string.vidma_video_unsupported, Toast.LENGTH_LONG).show()
        return
    }
    // This matters only after the IO path, where the resolution may still be missing.
    if (mediaInfo.resolution.first <= 0
        || mediaInfo.resolution.second <= 0
    ) {
        m_2.l0("dev_no_resolution_media_format") { it.putString("media_info", mediaInfo.toString()) }
        Toast.makeText(view.context, R.string.vidma_video_invalid, Toast.LENGTH_LONG).show()
        return
    }
    // A range of 1 to 99 inclusive means 50 ms is rejected and 100 ms passes, and 0 is outside the
    // range, so it is not rejected here.
    if (mediaInfo.durationMs in 1..99) {
        m_2.l0("dev_no_duration_media_format") { it.putString("media_info", mediaInfo.toString()) }
        Toast.makeText(view.context, R.string.vidma_video_too_short, Toast.LENGTH_LONG).show()
        return
    }
    albumViewModel.checkOptimization(
        fragmentActivity,
        arrayListOf(mediaInfo)
    ) {
        // Only the first result is used; an empty list selects nothing and leaves the selection
        // unrefreshed.
        val info = it.firstOrNull()
        if (info != null) {
            albumViewModel.selectPip(PipSelect(info))
            refreshSelection()
        }
    }
}
