/*
 * Grabs the timeline frame at a given time as a cover image. When the cover has flagged stickers,
 * it also grabs a second "lite" frame with the matching VIP custom stickers removed. It then
 * either writes the images to files and applies the cover directly, or hands the bitmaps to the
 * fragment's view model. Each grab callback fills a shared Ref holder and flag, and the coroutine
 * polls that flag every 10 ms, so one grab ends before the timeline is changed or grabbed again.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.graphics.Bitmap
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.google.common.base.m_2
import app.reflect.ViewExtensions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sticker2.CustomSticker

internal suspend fun CoverImageFragment.runCoverApply(
    currentPts: Long,
    targetCoverInfo: CoverInfo,
    bitmap: Ref.ObjectRef<Bitmap?>,
    liteBitmap: Ref.ObjectRef<Bitmap?>,
    onResult: (selectType: String) -> Unit
) {
    // Starts false, and only the callback holding it can end the loop below.
    val result1 = Ref.BooleanRef()
    StreamingProjectManager.pendingProject
        ?.grabTimelineImage(currentPts, GrabbedBitmapCallback(result1, bitmap))
    // Poll until the grabber callback has delivered the frame
    while (!result1.element) {
        ViewExtensions.delay(10L)
    }
    if (targetCoverInfo.hasFlaggedSticker()) {
        StreamingProjectManager.pendingProject?.let { compoundExport ->
            m_2.F0(targetCoverInfo, compoundExport)
        }
        // Drop the cover's VIP stickers from the timeline before grabbing the lite image
        StreamingProjectManager.pendingProject?.animatedStickers?.forEach { stickerId ->
            val info = StreamingProjectManager.pendingProject?.getStickerInfo(stickerId)
            if (info is CustomSticker && info.isVipResource) {
                // A sticker is removed only if its uuid appears in the cover's sticker list; a
                // null list removes nothing.
                if (targetCoverInfo.stickerList?.firstOrNull { it.uuid == info.uuid } != null) {
                    StreamingProjectManager.pendingProject?.removeAnimatedSticker2(stickerId)
                }
            }
        }
        val result2 = Ref.BooleanRef()
        StreamingProjectManager.pendingProject?.grabTimelineImage(
            currentPts,
            GrabbedLiteBitmapCallback(result2, liteBitmap)
        )
        while (!result2.element) {
            ViewExtensions.delay(10L)
        }
        StreamingProjectManager.pendingProject?.let { compoundExport ->
            m_2.z0(targetCoverInfo, compoundExport)
        }
    }
    // Runs only after every grab has finished, so the callbacks are no longer registered on the
    // grabber.
    StreamingProjectManager.pendingProject?.imageGrabber?.setImageGrabberCallback(null)
    // The confirm callback reports sourceType 2 as "photo".
    targetCoverInfo.sourceType = 2
    // Copies the source file from the fragment's current cover; it is null when the fragment has
    // no cover.
    targetCoverInfo.imageSrcFile = coverInfo?.imageSrcFile
    m_2.F0(targetCoverInfo, StreamingProjectManager.pendingProject)
    val callback = callback
    // On the cancel path, both bitmaps are merged off the main thread, and the cover is applied
    // only if the merge returned a pair and the fragment is still visible; the pair's first is the
    // image path and its second the lite path.
    if (callback?.fromCancel == true) {
        val v1 = withContext(Dispatchers.IO) {
            mergeBitmaps(bitmap, liteBitmap)
        }
        if (isVisible && v1 != null) {
            targetCoverInfo.path = v1.first as String
            targetCoverInfo.liteImgPath = v1.second as String
            this.callback?.applyCover(targetCoverInfo, false)
        }
    } else {
        // If no flagged sticker was found, liteBitmap keeps whatever value the caller passed in.
        viewModel.updateCover(bitmap.element, liteBitmap.element, targetCoverInfo)
    }
    if (isVisible) {
        onResult("photo")
    }
}
