package extensions

import app.databinding.VideoEditBinding
import com.meicam.sdk.NvsVideoClip
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject

// The clip's video fx (its VideoFxInfo list) sit on the engine clip in clip time, so a speed
// change takes them off and puts them on again around the change.

/** Puts [info]'s video fx on this engine clip again (each one replaces its earlier copy). */
fun NvsVideoClip.restoreSpeedFx(info: MediaInfo) {
    for (fx in info.filterData.videoFxInfoList) {
        MediaEditProject.applyClipVideoFx(this, fx, -1)
    }
}

/** Takes [info]'s video fx off this engine clip. */
fun NvsVideoClip.detachSpeedFx(info: MediaInfo) {
    for (fx in info.filterData.videoFxInfoList) {
        MediaEditProject.removeClipVideoFx(this, fx)
    }
}

/**
 * The preview's play button is limited to the clip's new range ([inPointUs]..[outPointUs]); a
 * curve speed plays the range at once so it can be watched, a manual seek never starts playing.
 */
fun VideoEditBinding.refreshClipPreview(inPointUs: Long, outPointUs: Long, manualSeek: Boolean, isCurve: Boolean) {
    helper.ClipEffectHelper.setClipRange(this, inPointUs, outPointUs, isCurve && !manualSeek)
}
