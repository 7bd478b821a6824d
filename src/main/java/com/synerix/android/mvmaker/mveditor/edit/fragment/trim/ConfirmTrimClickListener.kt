/*
 * Handles the confirm tap in the template video trim dialog. It marks the fragment as confirmed,
 * writes the chosen trim window and in/out points into the fragment's media info, and asks the
 * current streaming project to apply them. It then calls the callback's onCancel and dismisses the
 * dialog. If the media info or the current project is null, nothing is written back, but the
 * callback, the dismissal and the change check still run.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim

import android.view.View
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

class ConfirmTrimClickListener(private val fragment: TemplateVideoTrimFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.confirmed = true
        val mediaInfo = fragment.mediaInfo
        if (mediaInfo != null) {
            val streamingProject = StreamingProjectManager.currentProject
            if (streamingProject != null) {
                val scrollTimeMs = fragment.getScrollTimeMs()
                // Scroll time is in timeline milliseconds, and multiplying by the clip speed maps
                // it to source milliseconds. For example, a scroll of 2000 ms at speed 1.5 gives
                // trimInMs 3000.
                mediaInfo.trimInMs = (scrollTimeMs * mediaInfo.mediaSpeed).toLong()
                // The window ends at the scroll time plus the visible duration, scaled the same
                // way, so trimOut minus trimIn is visibleDurationMs times speed.
                mediaInfo.trimOutMs = ((fragment.visibleDurationMs + scrollTimeMs).toFloat() * mediaInfo.mediaSpeed).toLong()
                mediaInfo.inPointMs = fragment.inPointMs
                mediaInfo.outPointMs = fragment.outPointMs
                if (mediaInfo.isPipMediaInfo()) {
                    MediaEditProject.notifyPipTrackChanged(streamingProject)
                } else {
                    // indexOf finds the clip by equality in mediaInfos and yields -1 if it is not
                    // there.
                    streamingProject.updateClipTrim(streamingProject.mediaInfos.indexOf(mediaInfo))
                }
            }
        }
        // onCancel runs on every tap, whether or not a trim was written back.
        fragment.callback?.onCancel()
        fragment.dismissAllowingStateLoss()
        // Report the event only when the trim range was actually changed
        val trimmedInfo = fragment.mediaInfo
        // The values compared are the ones just written above, so confirming without moving the
        // window reports nothing.
        if (trimmedInfo != null && (trimmedInfo.trimInMs != fragment.initialTrimInMs || trimmedInfo.trimOutMs != fragment.initialTrimOutMs)) {
            com.google.common.base.m_2.j0("ve_10_5_slideshow_editpage_func_trim_cha")
        }
    }
}
