package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VFxResultParam
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine VideoFxPanelCallback starts when the board hands back a chosen effect: it previews
 * the effect (previewVideoFx) with the VideoFxInfo built from it. The continuation is the compiled
 * callers' and is not used.
 */
class ClipLoadingLambda(
    private val param: VFxResultParam,
    private val videoFxInfo: VideoFxInfo,
    private val fragment: VideoFxBottomPanelFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.previewVideoFx(param, videoFxInfo)
    }
}
