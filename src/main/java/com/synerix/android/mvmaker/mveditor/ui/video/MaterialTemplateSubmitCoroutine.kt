/*
 * Submits a template selection once stock paths are prepared on the IO dispatcher. If no item has
 * a non-blank local path, false goes to isEnabledLive and a toast is shown. Otherwise a
 * selection-type event is sent and the optimization check runs with a template list builder.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.widget.Toast
import com.synerix.android.media.editorbase.base.MediaInfo
import com.google.common.base.m_2
import com.vidma.editor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaterialTemplateSubmitCoroutine(
    private val list: ArrayList<MediaInfo>,
    private val activity: MaterialTemplateSelectActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, PrepareStockPathsJob(list, activity))
        // Used only for the emptiness test. The type counting, the event and the optimization
        // check below all take the full list, including entries with blank paths.
        val validList = list.filter { !it.localPath.isBlank() }
        if (validList.isEmpty()) {
            activity.albumViewModel.isEnabledLive.i(false)
            Toast.makeText(activity, R.string.vidma_video_invalid, Toast.LENGTH_SHORT).show()
        } else {
            var hasVideo = false
            var hasImage = false
            list.forEach {
                if (it.isVideo) {
                    hasVideo = true
                } else {
                    hasImage = true
                }
            }
            val selectionType = when {
                hasVideo && hasImage -> "all"
                hasVideo -> "video"
                else -> "image"
            }
            m_2.l0(
                "ve_10_3_slideshow_video_page_add",
                TemplateStatBundleFiller(activity, selectionType)
            )
            activity.albumViewModel.checkOptimization(
                activity, list,
                TemplateListBuilderLambda(activity, list)
            )
        }
    }
}
