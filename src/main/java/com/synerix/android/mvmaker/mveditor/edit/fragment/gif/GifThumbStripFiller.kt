package com.synerix.android.mvmaker.mveditor.edit.fragment.gif

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import android.widget.LinearLayout
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.music.widget.ImageRangeSeekBarContainer

/**
 * Fills the GIF range bar's frame strip with the project's frames: one square cell per strip
 * height, each showing the frame at the middle of its share of the project ([durationUs]), taken
 * from the clip of [clips] that covers that time. Posted on the strip once it has its size; the
 * frames are read off the main thread and set as they come. Cells whose frame can't be read stay
 * empty.
 */
class GifThumbStripFiller(
    private val container: ImageRangeSeekBarContainer,
    private val durationUs: Long,
    clips: List<MediaInfo>
) : Runnable {

    private val clips = ArrayList(clips)

    override fun run() {
        val strip: LinearLayout = container.thumbLayout
        val width = strip.width
        val height = strip.height
        if (width <= 0 || height <= 0 || durationUs <= 0L || clips.isEmpty()) return
        val cells = Math.max(1, Math.ceil(width / height.toDouble()).toInt())
        if (strip.childCount != cells) {
            strip.removeAllViews()
            repeat(cells) {
                val cell = ImageView(strip.context)
                cell.scaleType = ImageView.ScaleType.CENTER_CROP
                strip.addView(cell, LinearLayout.LayoutParams(height, LinearLayout.LayoutParams.MATCH_PARENT))
            }
        }
        Thread({
            val retrievers = HashMap<String, MediaMetadataRetriever>()
            try {
                for (i in 0 until cells) {
                    val timeMs = ((i + 0.5) * durationUs / 1000.0 / cells).toLong()
                    val clip = clips.firstOrNull { timeMs >= it.inPointMs && timeMs < it.outPointMs } ?: clips.last()
                    val frame = readFrame(clip, timeMs, retrievers) ?: continue
                    val scaled = Bitmap.createScaledBitmap(frame, height, height, true)
                    strip.post {
                        if (i < strip.childCount) {
                            (strip.getChildAt(i) as ImageView).setImageBitmap(scaled)
                        }
                    }
                }
            } finally {
                retrievers.values.forEach { runCatching { it.release() } }
            }
        }, "gif-range-thumbs").start()
    }

    /** The frame of [clip] shown at project time [timeMs] (a picture clip shows its picture). */
    private fun readFrame(clip: MediaInfo, timeMs: Long, retrievers: HashMap<String, MediaMetadataRetriever>): Bitmap? {
        val path = clip.validFilePath
        if (path.isEmpty()) return null
        return runCatching {
            if (clip.isImageOrGif) {
                BitmapFactory.decodeFile(path)
            } else {
                val retriever = retrievers.getOrPut(path) {
                    MediaMetadataRetriever().also { r ->
                        try { r.setDataSource(path) } catch (e: Exception) { runCatching { r.release() }; throw e }
                    }
                }
                val clipTimeMs = clip.trimInMs + (timeMs - clip.inPointMs).coerceAtLeast(0L)
                retriever.getFrameAtTime(clipTimeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            }
        }.getOrNull()
    }
}
