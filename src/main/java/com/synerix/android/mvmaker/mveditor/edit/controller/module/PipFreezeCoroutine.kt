/*
 * Freezes the frame under the cursor on a picture-in-picture clip. The coroutine checks the media
 * info and arms a progress dialog that shows only after an 800 ms delay. It then renders a frozen
 * main image, and a mask from that image, on the IO dispatcher. Both paths go to the callback when
 * the image exists and the clip is splittable. FreezeJob wraps the coroutine as a CoroutineScope
 * block and turns a null mask path into an empty string. Every exit that returns resets the freeze
 * menu state with true.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module

import android.text.TextUtils
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.StreamingContextProvider
import com.meicam.sdk.NvsVideoClip
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

private suspend inline fun pipFreezeCoroutine(
    curMediaInfo: MediaInfo?,
    freezeController: FreezeController,
    isSplittable: Boolean,
    crossinline callBack: (Pair<String, String?>) -> Unit,
    nvsVideoClip: NvsVideoClip,
    curScrollTimeMs: Long,
) {
    // A missing media info, or a resolution with either side at zero or below such as (0, 1080),
    // ends the freeze at once, with no dialog and no rendering.
    if (curMediaInfo == null) {
        freezeController.updateFreezeMenuState(true)
        return
    }
    if (curMediaInfo.resolution.first <= 0 || curMediaInfo.resolution.second <= 0) {
        freezeController.updateFreezeMenuState(true)
        return
    }
    freezeController.dismissFreezeDialog()
    freezeController.freezeJob = kotlinx.coroutines.f0_2
        .i(freezeController.activity)
        .launch {
            delay(800)
            freezeController.showFreezeDialog()
        }
    StreamingContextProvider.streamingContext.clearCachedResources(false, 1)
    // The mask is built from the main image path, so the two calls must stay in this order; a null
    // image becomes an empty string and then fails the check below.
    val beatPosition = withContext(Dispatchers.IO) {
        val mainV = freezeController.createFrozenMainImage(
            nvsVideoClip,
            curMediaInfo,
            curScrollTimeMs
        )
            ?: ""
        val mask = freezeController.createFrozenMask(
            nvsVideoClip,
            curMediaInfo,
            mainV,
            curScrollTimeMs,
        )
        Pair(mainV, mask)
    }
    if (!TextUtils.isEmpty(beatPosition.first) && isSplittable) {
        callBack(beatPosition)
        freezeController.updateFreezeMenuState(true)
        freezeController.dismissFreezeDialog()
    } else {
        freezeController.updateFreezeMenuState(true)
        freezeController.dismissFreezeDialog()

        com.google.common.base.m_2.j0("ve_9_21_pip_freeze_fail")
    }
}

/**
 * The pip controller's freeze as a coroutine block: runs [pipFreezeCoroutine] with these
 * arguments (the last, a continuation slot of the compiled form, is unused).
 */
@Suppress("UNUSED_PARAMETER")
fun FreezeJob(
    curMediaInfo: MediaInfo?,
    freezeController: FreezeController,
    isSplittable: Boolean,
    callBack: (Pair<String, String>) -> Unit,
    nvsVideoClip: NvsVideoClip,
    curScrollTimeMs: Long,
    unused: Any?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    pipFreezeCoroutine(curMediaInfo, freezeController, isSplittable, { callBack(Pair(it.first, it.second ?: "")) }, nvsVideoClip, curScrollTimeMs)
}
