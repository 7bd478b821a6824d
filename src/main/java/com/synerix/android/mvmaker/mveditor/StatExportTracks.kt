/*
 * Records per-track counts for an export event. Each count is computed only when
 * project.checkEnabled() is non-null; otherwise sound_num falls back to "-1" and the rest to "0".
 * video_num is always "1".
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import com.synerix.android.media.editorbase.meishe.MediaEditProject

class StatExportTracks(private val project: MediaEditProject) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("video_num", "1")
        bundle.putString(
            "sound_num",
            project.checkEnabled()?.let {
                // Track count is the highest track index + 1, or -1 when there is none
                val maxTrack = project.audioClips.maxOfOrNull { info -> info.audioTrackIndex } ?: -1
                if (maxTrack >= 0) maxTrack + 1 else -1
            }?.toString() ?: "-1"
        )
        bundle.putString(
            "pip_num",
            project.checkEnabled()?.let {
                // Reports the highest pipUITrack as is, without adding one. An empty list gives
                // null, which becomes "0".
                project.pipClips.maxOfOrNull { info -> info.pipUITrack }
            }?.toString() ?: "0"
        )
        bundle.putString(
            "text_num",
            project.checkEnabled()?.let {
                // Starts at -1, so an empty caption list gives "-1" rather than "0". For example,
                // tracks 0 and 2 give "2".
                project.captionList.fold(-1) { max, info -> if (info.track > max) info.track else max }
            }?.toString() ?: "0"
        )
        bundle.putString(
            "fx_num",
            project.checkEnabled()?.let {
                // An empty filter list yields null, which becomes "0".
                project.filterInfos.maxOfOrNull { info -> info.uiTrack }
            }?.toString() ?: "0"
        )
    }
}
