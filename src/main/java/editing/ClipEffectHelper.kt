package editing

import app.databinding.VideoEditBinding
import clipfx.ClipEffectHelper as ClipFx
import com.meicam.sdk.NvsAudioClip
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.util.VolumeFxUtils

/**
 * The audio speed panel's steps around a speed change of an audio clip: its volume keyframes come
 * off the engine clip before the change and its effects go back on after the rebuild, and the
 * preview shows (or leaves) the clip's range.
 */
object ClipEffectHelper {
    /** The clip's volume keyframes are taken off the engine clip (their times change with the speed). */
    @JvmStatic
    fun detachClipEffects(clip: NvsAudioClip, mediaInfo: MediaInfo) {
        clip.audioVolumeFx?.let { VolumeFxUtils.clearKeyframes(it) }
    }

    /** Volume, fades and voice effect go back on the clip, and its keyframes unless it is muted. */
    @JvmStatic
    fun attachClipEffects(clip: NvsAudioClip, mediaInfo: MediaInfo) {
        ClipFx.applyAudioClip(clip, mediaInfo)
        val volumeFx = clip.audioVolumeFx ?: return
        VolumeFxUtils.clearKeyframes(volumeFx)
        if (!mediaInfo.volumeInfo.isMute) {
            for (keyframe in mediaInfo.keyframeList) {
                VolumeFxUtils.addKeyframe(volumeFx, keyframe, 0L)
            }
        }
    }

    /** The play button is limited to startUs..endUs (played at once when [play]; the flags after it are unused). */
    @JvmStatic
    fun updatePlayRange(binding: VideoEditBinding, startUs: Long, endUs: Long, play: Boolean, seekToStart: Boolean, preload: Boolean) =
        helper.ClipEffectHelper.setClipRange(binding, startUs, endUs, play)

    /** The panel closed: playback stops, the play button plays the whole project again, the panels are set back. */
    @JvmStatic
    fun clearPlayRange(binding: VideoEditBinding, menuVisible: Boolean, useLiveWindowExt: Boolean) {
        StreamingContextController.stopSync()
        binding.viewModel?.playbackState?.reset()
        helper.ClipEffectHelper.refreshBindingState(binding, menuVisible, useLiveWindowExt)
    }
}
