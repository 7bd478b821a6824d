package com.synerix.android.mvmaker.mveditor.edit.fragment.trim

import com.meicam.sdk.NvsVideoClip
import com.meicam.sdk.NvsVideoTrack
import com.synerix.android.media.editorbase.base.ClipInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject

// The project and clip calls of the template trim panels, in the form they are written there.

internal fun ClipInfo.isPipMediaInfo(): Boolean = isPipMediaInfo

/** Non-null while the project may be edited (MediaEditProject.checkEnabled). */
internal fun MediaEditProject.isReady(): Boolean? = checkEnabled()

/**
 * The engine track that holds [info]: UI tracks count upward and engine tracks downward, so with
 * highest UI track n, UI track t lies on engine track n + 1 - t (as removePipClip maps them).
 */
internal fun MediaEditProject.findPipTrack(info: MediaInfo): NvsVideoTrack? {
    var maxUiTrack: Int? = null
    for (clip in pipClips) {
        val track = (clip as MediaInfo).pipUITrack
        if (maxUiTrack == null || track > maxUiTrack) {
            maxUiTrack = track
        }
    }
    if (maxUiTrack == null) return null
    return timeline.getVideoTrackByIndex(maxUiTrack + 1 - info.pipUITrack)
}

/** Puts the pip clip's settings on its rebuilt engine clip (MediaEditProject.applyClipSettings). */
internal fun MediaEditProject.bindPipClip(info: MediaInfo, clip: NvsVideoClip, applyTrim: Boolean) {
    applyClipSettings(info, clip, applyTrim)
}
