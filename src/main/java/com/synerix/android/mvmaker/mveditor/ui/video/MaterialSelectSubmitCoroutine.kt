/*
 * Finishes a media selection by first running a preparation job on the IO dispatcher. An empty
 * list then gets false passed to the album view model's isEnabledLive, and an invalid-media toast
 * is shown. Otherwise the items lose their stock info and are summarized into resolution and
 * selection-type events. They are then reported and passed to the view model's optimization check,
 * with a callback into the activity.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.widget.Toast
import com.synerix.android.media.editorbase.base.MediaInfo
import com.google.common.base.m_2
import com.meicam.sdk.NvsStreamingContext
import com.vidma.editor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaterialSelectSubmitCoroutine(
    private val list: ArrayList<MediaInfo>,
    private val activity: MaterialSelectActivity,
    private val streamContext: NvsStreamingContext,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the preparation job finishes on Dispatchers.IO, so the emptiness check below sees
        // the list as it stands afterwards.
        withContext(Dispatchers.IO, PrepareSelectedMediaJob(list, activity, streamContext))
        if (list.isEmpty()) {
            activity.albumViewModel.isEnabledLive.i(false)
            Toast.makeText(activity, R.string.vidma_video_invalid, Toast.LENGTH_SHORT).show()
        } else {
            // Starts at 0, so any video with a positive dimension sets it. For example, a
            // 1920x1080 video gives 1080, and a later 1280x720 one lowers it to 720 because 1280 >
            // 1080.
            var minSize = 0
            var hasVideo = false
            var hasImage = false
            for (e in list) {
                // Cleared on every item, video or image, before the events and the optimization
                // check see the list.
                e.stockInfo = null
                if (e.isVideo) {
                    // Takes the shorter side of a video that exceeds the current size in either dimension
                    if ((e.resolution.c() as Number).toInt() > minSize ||
                        (e.resolution.d() as Number).toInt() > minSize
                    ) {
                        minSize = Math.min(
                            (e.resolution.c() as Number).toInt(),
                            (e.resolution.d() as Number).toInt()
                        )
                    }
                    hasVideo = true
                } else {
                    hasImage = true
                }
            }
            if (hasVideo) {
                // Each bound is inclusive: 1080 maps to "1080" and 1200 maps to "2k". A list with
                // only images skips this event.
                val sizeInEvent = when {
                    minSize <= 480 -> "480"
                    minSize <= 540 -> "540"
                    minSize <= 720 -> "720"
                    minSize <= 1080 -> "1080"
                    minSize <= 1440 -> "2k"
                    minSize <= 2160 -> "4k"
                    else -> "4k+"
                }
                m_2.l0("dev_video_resolution",
                    SizeEventBundle(sizeInEvent)
                )
            }
            // The list is non-empty here, so at least one flag is set, and "image" means images
            // only.
            val selectionType = when {
                hasVideo && hasImage -> "all"
                hasVideo -> "video"
                else -> "image"
            }
            m_2.l0(
                "ve_3_video_page_add",
                MaterialSelectEventLambda(selectionType,list,activity)
            )
            AlbumActivity.reportStockMediaAdd(list)
            activity.albumViewModel.checkOptimization(
                activity, list,
                MaterialSelectListLambda(activity)
            )
        }
    }
}
