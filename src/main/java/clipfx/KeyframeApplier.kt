package clipfx

import app.keyframe.KeyframeOperator
import com.meicam.sdk.NvsVideoClip
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject

/** Rebuilds a clip's keyframed properties on its engine clip from its keyframe list (after an undo). */
object KeyframeApplier {
    @JvmStatic
    fun apply(project: MediaEditProject, info: MediaInfo, clip: NvsVideoClip?) =
        KeyframeOperator.resetKeyframesOnClip(project, info, clip)
}
