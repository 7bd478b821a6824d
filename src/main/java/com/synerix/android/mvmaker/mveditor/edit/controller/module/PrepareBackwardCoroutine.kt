package com.synerix.android.mvmaker.mveditor.edit.controller.module

import android.text.TextUtils
import android.widget.Toast
import coil.fetch.d_2
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.ai.VideoMattingHelper
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.BackwardFragment
import com.vidma.editor.R
import effect.ClipEffectHelper
import ui.TimelineUtils
import app.util2.AppHelper
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.controller.BaseCaptionController
import com.synerix.android.mvmaker.mveditor.edit.controller.ReverseCallbackWrapper
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.BackwardDismissListener
import app.util.CommonUtils

/**
 * Gets a reversed copy of the clip and passes its path to callback, either the existing converted
 * file or the one BackwardFragment produces.
 */
private suspend inline fun prepareBackward(
    captionModule: CaptionMediaModule,
    mediaInfo: MediaInfo,
    crossinline callback: (String) -> Unit
) {
    // The clip is currently being processed by background removal
    if (VideoMattingHelper.mattingRunning.get() &&
        VideoMattingHelper.mattingMediaInfo.let { it != null && mediaInfo == it }
    ) {
        // This only shows a notice that background removal is paused. The reverse still goes ahead
        // afterwards.
        AppHelper.applyMediaInfo(mediaInfo) {
            val msg = captionModule.activity.resources.getString(
                R.string.vidma_remove_bg_pause,
                captionModule.activity.resources.getString(R.string.editor_reverse)
            )
            Toast.makeText(captionModule.activity, msg, Toast.LENGTH_SHORT).show()
        }
    }
    val convertPath = mediaInfo.convertPath
    // A converted file that already exists is reused, and no fragment is closed or opened.
    if (!TextUtils.isEmpty(convertPath) && d_2.C(convertPath)) {
        callback(convertPath)
        return
    }
    dismissFragments(captionModule.controller, needClearTab = false, needLog = true)

    val fm = TimelineUtils.beginFragmentTransaction(captionModule.activity, "BackwardFragment")
    BackwardFragment(
        mediaInfo,
        ReverseCallbackWrapper(captionModule) { path -> callback(path) }
    )
        .show(fm, "BackwardFragment")
}

/**
 * Before the reverse panel opens: the editor's tool panels still open (its bottom dialogs) are
 * closed, so the reverse panel is the only one. [controller] is the module's callback; its owner
 * is the edit controller of the screen. With [needClearTab] the clip selection on the timeline is
 * cleared too (the bottom menu goes back to its main tab); with [needLog] each closed panel is
 * logged.
 */
private fun dismissFragments(controller: BackwardDismissListener?, needClearTab: Boolean, needLog: Boolean) {
    val editController = (controller as? ReverseCallbackWrapper)?.owner as? BaseCaptionController ?: return
    for (fragment in editController.activity.supportFragmentManager.fragments) {
        if (fragment is BaseBottomFragmentDialog && fragment.isAdded) {
            if (needLog && CommonUtils.isLoggable(Log.INFO)) {
                val msg = "method->dismissFragments " + fragment.javaClass.simpleName
                Log.i("BackwardFragment", msg)
                if (CommonUtils.logToFile) {
                    LogHelper.info("BackwardFragment", msg)
                }
            }
            fragment.dismissAllowingStateLoss()
        }
    }
    if (needClearTab) {
        editController.trackContainer.clearVideoSelection()
    }
}

/**
 * The coroutine body that CaptionMediaModule.applyMediaInfo launches: prepares the reversed copy of
 * [mediaInfo] and hands its path to [block].
 */
class PrepareBackwardCoroutine(
    private val mediaInfo: MediaInfo,
    private val block: functions.Block1,
    private val module: CaptionMediaModule,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    private val body: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        prepareBackward(module, mediaInfo) { path -> block.invoke(path) }
    }

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
