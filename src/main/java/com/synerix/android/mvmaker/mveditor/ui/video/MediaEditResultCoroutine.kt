/*
 * Handles the result of the media edit screen for the album view model's pending mediaInfo. If the
 * result marks the media as edited and it is unselected, a full selection only shows a toast.
 * Otherwise it logs an analytics event and adds the media through SelectMaterialEvent.
 * Already-selected media gets a NotifySelectMaterialEvent instead. Both paths clear the pending
 * mediaInfo at the end. MediaEditResultCoroutine runs this handler as a coroutine body.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import com.synerix.android.lib.log.LogHelper
import com.vidma.editor.R
import app.util.CommonUtils

fun mediaEditResultCoroutine(activityResult:ActivityResult,activity: StockMaterialBaseActivity) {
    val data = activityResult.data
    // A missing Intent and a missing extra both count as not edited, because the default is false.
    var isEdit = false
    if(data!=null) {
        isEdit = data.getBooleanExtra("media_edit_result_params",false)
    }
    val albumViewModel = activity.albumViewModel
    // When the media was not edited, it is dropped without applying any event.
    if(!isEdit) {
        albumViewModel.mediaInfo=null
    } else {
        val mediaInfo = albumViewModel.mediaInfo
        if (mediaInfo != null) {
            if(!mediaInfo.selected){
                if(albumViewModel.isMaxSelected()) {
                    // When the selection is already at its maximum, the toast is the only effect
                    // and the media stays unselected.
                    Toast.makeText(coil.request.p_2.c(), R.string.vidma_template_media_full_tips, Toast.LENGTH_SHORT).show()
                } else {
                    val mediaProviderTag = StockMaterialBaseActivity.getMediaProviderTag(mediaInfo)
                    val mediaStockName = StockMaterialBaseActivity.getMediaStockName(mediaInfo)
                    com.google.common.base.m_2.l0("ve_3_video_page_preview_add", TypeIdEventParamsAlt(mediaProviderTag,mediaStockName))
                    val selectMaterialEvent = SelectMaterialEvent(mediaInfo)
                    albumViewModel.applyEdit(selectMaterialEvent)
                }
            }else {
                val notifySelectMaterialEvent = NotifySelectMaterialEvent(mediaInfo)
                albumViewModel.applyEdit(notifySelectMaterialEvent)
                if (CommonUtils.isLevelEnabled(4) == true) {
                    Log.i("AlbumActivity", "albumViewModel.selectedMediaEvent media is selected")
                    if(CommonUtils.debugEnabled==true) {
                        LogHelper.info("AlbumActivity", "albumViewModel.selectedMediaEvent media is selected")
                    }
                }
            }
        }
        // Cleared after either event so that a later result cannot act on the same item again.
        albumViewModel.mediaInfo=null
    }
}

/**
 * mediaEditResultCoroutine launched once the activity is started, for the result callback that
 * holds the result under its short name (c.b_2). The continuation argument is not used.
 */
class MediaEditResultCoroutine(
    private val result: c.b_2,
    private val activity: StockMaterialBaseActivity,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        mediaEditResultCoroutine(ActivityResult(result.b, result.c), activity)
    }
}
