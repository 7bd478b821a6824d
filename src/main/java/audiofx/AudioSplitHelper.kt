package audiofx

import clipfx.ClipEffectHelper
import com.meicam.sdk.NvsAudioClip
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject

/**
 * After an audio clip was split in two on its track: the fade in stays with the first half and the
 * fade out with the second, and both halves get their volume, fades and voice effect again.
 */
object AudioSplitHelper {
    @JvmStatic
    fun onClipSplit(project: MediaEditProject, fstClip: NvsAudioClip, fstMediaInfo: MediaInfo, secMediaInfo: MediaInfo) {
        fstMediaInfo.volumeInfo.fadeOutDurationUs = 0L
        secMediaInfo.volumeInfo.fadeInDurationUs = 0L
        ClipEffectHelper.applyAudioClip(fstClip, fstMediaInfo)
        project.getAudioClip(secMediaInfo)?.let { ClipEffectHelper.applyAudioClip(it, secMediaInfo) }
    }
}
