/*
 * Opens the media preview fragment for a preview event, first reading missing format details on
 * the IO dispatcher. Media that still lacks a positive resolution, a local path or a positive
 * duration is not shown. The fragment is added over flContainer with slide animations and pushed
 * on the back stack, so back navigation removes it.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.commit
import com.synerix.android.mvmaker.mveditor.ui.preview.MediaPreviewFragment
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openPreview(
    activity: StockMaterialBaseActivity,
    event: MediaPreviewEvent,
) {
    // A zero or negative width or height triggers processEvent. The same mediaInfo object is
    // checked again right after it.
    if (event.mediaInfo.resolution.first <= 0 || event.mediaInfo.resolution.second <= 0) {
        withContext(Dispatchers.IO) {
            processEvent(activity, event)
        }
    }
    if (event.mediaInfo.resolution.first <= 0 || event.mediaInfo.resolution.second <= 0 || TextUtils.isEmpty(
            event.mediaInfo.localPath
        ) || event.mediaInfo.durationMs <= 0L
    ) {
        return
    }
    val fm = activity.supportFragmentManager
    // allowStateLoss lets the commit proceed even after the activity has saved its state.
    fm.commit(allowStateLoss = true) {
        setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        val fragment = MediaPreviewFragment()
        val bundle = Bundle()
        // Videos open in trim mode unless the activity asks for a preview. Images always open in
        // preview mode.
        val previewModel = if (event.mediaInfo.isVideo && !activity.shouldShowPreview()) {
            "trim"
        } else {
            "preview"
        }
        bundle.putSerializable("media_info_key", event.mediaInfo)
        bundle.putString("preview_model_key", previewModel)
        val tag = "preview_video"
        fragment.arguments = bundle
        // The same tag names both the fragment and its back stack entry.
        add(R.id.flContainer, fragment, tag)
        addToBackStack(tag)
    }
}
