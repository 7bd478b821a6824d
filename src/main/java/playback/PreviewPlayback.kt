package playback

import app.databinding.VideoEditBinding
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

/** Plays the preview between two timeline points (ms). */
fun VideoEditBinding.playRange(start: Long, end: Long) {
    liveWindow.playRange(start, end)
}

/**
 * Plays the transition after clip [index]: the last second of that clip into the first second of
 * the next one.
 */
fun VideoEditBinding.playTransition(index: Int) {
    val clips = StreamingProjectManager.currentProject?.mediaInfos ?: return
    val clip = clips.getOrNull(index) ?: return
    val start = maxOf(clip.inPointMs, clip.outPointMs - 1000)
    val end = clips.getOrNull(index + 1)?.let { minOf(it.outPointMs, it.inPointMs + 1000) } ?: clip.outPointMs
    liveWindow.playRange(start, end)
}
