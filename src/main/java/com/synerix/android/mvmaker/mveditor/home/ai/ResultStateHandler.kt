/*
 * Reacts to each AI task state on the process screen. Processing enables the screen's back
 * callback, and failure and success disable it after logging an event. On success the output is
 * media-scanned. It is then either returned to the caller and the screen closed, or shown in place
 * with a share button, a style list and, once per host, a rating prompt. Null and other states do
 * nothing.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import aitask.AiTaskFailed
import aitask.AiTaskProcessing
import aitask.AiTaskState
import aitask.AiTaskSuccess
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.media.MediaScannerConnection
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.mveditor.SwitchPredicate
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CallbackDispatcher
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.MultiTypeAdapter
import com.synerix.android.mvmaker.mveditor.rating.AiCreationRatingScene
import com.synerix.android.mvmaker.mveditor.rating.RatingDialogHelper
import com.google.common.base.logEvent
import com.synerix.android.mvmaker.mveditor.home.ai.AiProcessActivity.Companion.showSharePrompt
import viewext.setThrottledClickListener

class ResultStateHandler(val host: AiProcessActivity) : (AiTaskState?) -> Unit {
    override fun invoke(state: AiTaskState?) {
        when (state) {
            is AiTaskProcessing -> {
                host.onBackPressedCallback.isEnabled = true
            }
            is AiTaskFailed -> {
                logEvent(host.getShareText())
                host.onBackPressedCallback.isEnabled = false
            }
            is AiTaskSuccess -> {
                // Scanning makes the saved file visible to other apps through the media store.
                MediaScannerConnection.scanFile(host, arrayOf(state.path), null, null)
                logEvent(host.getProcessingText())
                val filePath = state.path
                // When set, the path goes back in the "path" extra with RESULT_OK and the in-place
                // result UI is skipped.
                if (host.finishInSuccess) {
                    host.setResult(RESULT_OK, Intent().putExtra("path", filePath))
                    host.finish()
                } else {
                    host.localImageUrl = filePath
                    logEvent(host.getCompleteEvent())
                    host.onBackPressedCallback.isEnabled = false
                    with(host.binding) {
                        ivShare.setThrottledClickListener(ShareImageClick(host, filePath))
                        // Only an AiImage2ImageActivity host adds styles from its view model;
                        // other hosts, or a null list, keep just the leading entry.
                        var extraStyle: List<AiStyleWrapper> = emptyList()
                        if (host is AiImage2ImageActivity) {
                            @Suppress("UNCHECKED_CAST")
                            val styles = (host.viewModel.value as AiStyleViewModel).styleList.value as List<AiStyleWrapper>?
                            if (styles != null) {
                                extraStyle = styles
                            }
                        }
                        val list = extraStyle.toMutableList()
                        list.add(0, AiStyleWrapper(3))
                        // removeIf runs after the insert, so the predicate also tests the leading
                        // entry.
                        list.removeIf(SwitchPredicate(27, StyleNameMatcher(host)))
                        itemList.adapter = MultiTypeAdapter(host, list)
                    }
                    // The first success on this host adds one to ai_creation_times and tries the
                    // rating dialog, falling back to the share prompt; later successes show the
                    // share prompt directly.
                    if (!host.triggeredRating) {
                        host.triggeredRating = true
                        // Count finished creations for the rating prompt
                        AppPrefs.putInt("ai_creation_times", AppPrefs.getInt("ai_creation_times", 0) + 1)
                        if (!RatingDialogHelper.showRatingDialog(host, AiCreationRatingScene, CallbackDispatcher(host, 2))) {
                            host.showSharePrompt(host.binding.ivShare)
                        }
                    } else {
                        host.showSharePrompt(host.binding.ivShare)
                    }
                }
            }
            else -> {}
        }
    }
}
