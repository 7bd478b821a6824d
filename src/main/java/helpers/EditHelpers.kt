package helpers

import android.content.Context
import app.databinding.VideoEditBinding
import com.meicam.sdk.NvsClip
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

/** The audio controller's small helpers: storage permissions, keyframes after a split, range preview. */
object EditHelpers {
    /** Whether the app may read the user's media. */
    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean = helper.ClipEffectHelper.hasPermission(context)

    /** The media permissions to ask for. */
    @JvmStatic
    fun storagePermissions(): Array<String> = helper.ClipEffectHelper.getPermissionArray()

    @JvmStatic
    fun hasPermissions(context: Context, permission: String): Boolean =
        helper.ClipEffectHelper.hasPermission(context, permission)

    /**
     * After a split each half keeps only the keyframes that fall inside its own length on the
     * timeline (keyframe times are counted from the clip's start).
     */
    @JvmStatic
    fun scaleKeyframes(clip: NvsClip?, mediaInfo: MediaInfo) {
        val durationUs = if (clip != null) clip.outPoint - clip.inPoint else mediaInfo.visibleDurationMs * 1000
        mediaInfo.keyframeList.removeAll { it.timeUs < 0 || it.timeUs > durationUs }
    }

    /**
     * Shows [startUs]..[endUs] of the project on the preview: plays that range when [play], else
     * seeks to its start when [seekToStart]; [preload] asks the engine to load the range first.
     */
    @JvmStatic
    fun previewRange(binding: VideoEditBinding, startUs: Long, endUs: Long, play: Boolean, seekToStart: Boolean, preload: Boolean) {
        val timeline = StreamingProjectManager.currentProject?.getTimeline() ?: return
        if (play) {
            StreamingContextController.playTimeline(timeline, startUs, endUs, 1, preload, 0)
        } else if (seekToStart) {
            StreamingContextController.seekTimeline(timeline, startUs, 1, 0)
        }
    }

    /** A clip's range on the preview: played when [autoPlay], else the preview shows its first frame. */
    @JvmStatic
    fun playClipRange(binding: VideoEditBinding, startUs: Long, endUs: Long, autoPlay: Boolean) =
        previewRange(binding, startUs, endUs, autoPlay, true, false)
}
