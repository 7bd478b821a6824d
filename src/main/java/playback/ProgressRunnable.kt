package playback

import com.google.android.exoplayer2.g0_2
import com.synerix.android.mvmaker.mveditor.export.preview.MediaPreviewActivity
import java.lang.ref.WeakReference

/**
 * The preview screen's progress loop: while the player plays, each tick shows its position on the
 * seek bar and time text and posts itself again on the surface view. It stops once the screen or
 * the player is gone, playback has stopped, or the user is dragging the seek bar. The references
 * are weak so the loop keeps neither alive.
 */
class ProgressRunnable(
    private val activityRef: WeakReference<MediaPreviewActivity>,
    private val playerRef: WeakReference<g0_2>
) : Runnable {

    override fun run() {
        val activity = activityRef.get() ?: return
        val player = playerRef.get() ?: return
        if (activity.isFinishing || !activity.isPlaying) {
            return
        }
        if (!activity.isSeeking) {
            activity.updateProgressUi(player.o().toInt())
        }
        activity.playerBinding.surfaceView.postDelayed(this, TICK_MS)
    }

    companion object {
        /** The time text shows tenths of a second, so the loop ticks ten times a second. */
        const val TICK_MS = 100L
    }
}
