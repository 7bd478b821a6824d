/*
 * Puts a frame grabbed from the timeline into caption list items and requests the next grab. Items
 * whose in-point matches the frame time get it as their picture. Later items show it as a
 * placeholder, and a grab for the next item's in-point is started.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.meicam.sdk.NvsRational

class LoadCaptionThumbnailCoroutine(private val adapter: CaptionListAdapter, private val bitmap: Bitmap, private val fragment: TemplateEditFragment, private val timeUs: Long) {

    companion object {
        /** Fills the grabbed frame in on the main thread, in the fragment's lifecycle scope. */
        @JvmStatic
        fun launchIn(adapter: CaptionListAdapter, bitmap: Bitmap, fragment: TemplateEditFragment, timeUs: Long) {
            fragment.lifecycleScope.launch {
                LoadCaptionThumbnailCoroutine(adapter, bitmap, fragment, timeUs).run()
            }
        }
    }

    fun run() {
        val items = adapter.captions
        var startAt = 0
        // timeUs is in microseconds and inPointMs in milliseconds, and integer division truncates,
        // so 1500999 µs matches an in-point of 1500 ms. startAt ends one past the last match.
        items.forEachIndexed { index, item ->
            if (timeUs / 1000 == item.captionInfo.inPointMs) {
                // 填充时间匹配的item
                item.bitmap = bitmap
                item.placeholderBitmap = null
                adapter.notifyItemChanged(index, Unit)
                startAt = index + 1
            }
        }
        // A value of 0 means no item matched, and items.size means the match was the last item; in
        // both cases no further grab is requested.
        if (startAt in 1 until items.size) {
            for (i in startAt until items.size) {
                // 填充后续的item
                items[i].placeholderBitmap = bitmap
                adapter.notifyItemChanged(i, Unit)
            }
            val captionInfo = items[startAt].captionInfo
            StreamingProjectManager.currentProject?.let {
                StreamingContextController.stopSync()
                // The in-point is turned back into microseconds for the grab.
                StreamingContextProvider.getStreamingContext().grabImageFromTimelineAsync(it.timeline, captionInfo.inPointMs * 1000, NvsRational(1, 20), 0)
            }
        }
    }
}
