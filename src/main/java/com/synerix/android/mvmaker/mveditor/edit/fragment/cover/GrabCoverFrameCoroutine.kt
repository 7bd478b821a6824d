/*
 * Captures the frame at currentPts as the cover. When the cover has VIP stickers, it also captures
 * a second, lite frame with those stickers removed. Each grab is started through a project
 * callback and awaited by polling every 10 ms. It then records the source clip and the file
 * position for the cover. The bitmaps go to the view model, or when opened from cancel they are
 * written on the IO dispatcher and the resulting paths are applied through the sheet listener.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.graphics.Bitmap
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.google.common.base.CoverInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import app.sticker2.CustomSticker

suspend fun CoverBottomFragment.grabCoverFrame(
    currentPts: Long,
    targetCoverInfo: CoverInfo,
    bitmap: Ref.ObjectRef<Bitmap?>,
    liteBitmap: Ref.ObjectRef<Bitmap?>,
    callback: (String) -> Unit,
) {
    var project = StreamingProjectManager.pendingProject

    val grabbedBitmap = Ref.BooleanRef()
    project?.grabTimelineImage(currentPts) {
        grabbedBitmap.element = true
        bitmap.element = it
    }
    // The grabbed frame arrives asynchronously through the callback above
    while (!grabbedBitmap.element) {
        // delay suspends between checks instead of blocking the thread.
        delay(10)
    }
    // The pending project is read again after each wait rather than reusing the earlier reference.
    project = StreamingProjectManager.pendingProject
    if (project != null) {
        CoverInfoUtils.applyCoverInfo(targetCoverInfo, project)
    }
    if (targetCoverInfo.isHasVipSticker) {
        // Grab a second frame without the VIP stickers
        project?.animatedStickers?.forEach {
            val stickerInfo = project?.getStickerInfo(it)
            // Only stickers whose info is a CustomSticker marked as VIP are removed.
            if (stickerInfo is CustomSticker && stickerInfo.isVipResource) {
                project?.removeAnimatedSticker2(it)
            }
        }
        val grabbedLiteBitmap = Ref.BooleanRef()
        project?.grabTimelineImage(currentPts) { it1 ->
            grabbedLiteBitmap.element = true
            liteBitmap.element = it1
        }
        while (!grabbedLiteBitmap.element) {
            delay(10)
        }
        project = StreamingProjectManager.pendingProject
        if (project != null) {
            // Reached only on the VIP path, pairing with the applyCoverInfo call above.
            CoverInfoUtils.restoreCoverInfo(targetCoverInfo, project)
        }
    }
    // Clears the grabber callback once every grab has finished.
    project?.getStreamingContext()?.setImageGrabberCallback(null)
    targetCoverInfo.sourceType = 1
    project?.let { editProject ->
        for (mediaInfo in editProject.mediaInfos) {
            // Takes the first clip whose half-open range [inPointUs, outPointUs) holds currentPts.
            // The loop stops there even when the clip has a speed curve, which leaves the source
            // fields unset.
            if (mediaInfo.inPointUs <= currentPts && mediaInfo.outPointUs > currentPts) {
                if (mediaInfo.speedInfo.speedCurveInfo == null) {
                    targetCoverInfo.srcMediaId = mediaInfo.uuid
                    // Maps timeline time to file time. For example, speed 2.0, inPoint 1,000,000,
                    // currentPts 1,500,000 and trimIn 200,000 give 2.0*500,000+200,000 = 1,200,000
                    // µs.
                    targetCoverInfo.coverPosUsAtFile = (mediaInfo.speedInfo.speed * (currentPts - mediaInfo.inPointUs).toFloat() + mediaInfo.trimInUs).toLong()
                }
                break
            }
        }
        CoverInfoUtils.applyCoverInfo(targetCoverInfo, editProject)
    }
    // When the sheet was not opened from cancel, the view model takes the bitmaps and localPaths
    // stays null, so applyCover below is skipped.
    val localPaths = if (coverSheetListener?.fromCancel != true) {
        viewModel.updateCover(bitmap.element, liteBitmap.element, targetCoverInfo)
        null
    } else {
        withContext(Dispatchers.IO) {
            CoverInfoUtils.pairOf(bitmap.element, liteBitmap.element)
        }
    }
    if (isVisible && localPaths != null) {
        targetCoverInfo.path = localPaths.first
        targetCoverInfo.liteImgPath = localPaths.second
        coverSheetListener?.applyCover(targetCoverInfo, false)
    }

    // The callback reports video only while the fragment is still visible.
    if (isVisible) {
        callback("video")
    }
}
