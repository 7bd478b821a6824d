/*
 * Click action that resets the video frame's background transform to identity. It then refreshes
 * the frame layout and the handler rectangle and hides the start-time view.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler

import android.view.View
import app.util.CommonUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundValueFactory
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame
import com.google.common.base.m_2

internal class VideoFrameResetClickHandler(
    private val videoFrame: VideoClipFrame,
    private val handler: VideoFrameRectHandler
) : (View) -> Unit {
    override fun invoke(view: View) {
        val media = videoFrame.media
        // Without media, only an error is logged, but the layout refresh, the rect refresh and the
        // hiding below still run.
        if (media == null) {
            CommonUtils.logError("VideoClipFrame", BackgroundValueFactory.RESET_VIDEO_ERROR_ALT)
        } else {
            val backgroundInfo = media.backgroundInfo
            // Translation 0, scale 1 and rotation 0 form the identity transform. The matrix is
            // rebuilt from these values before the editor is notified.
            backgroundInfo.transX = 0f
            backgroundInfo.transY = 0f
            backgroundInfo.scaleX = 1f
            backgroundInfo.scaleY = 1f
            backgroundInfo.rotation = 0f
            videoFrame.updateMatrix(backgroundInfo)
            videoFrame.editor.onBackgroundUpdated(backgroundInfo, true)
        }
        videoFrame.updateLayout()
        videoFrame.updateLayout()
        handler.refreshRect()
        val binding = handler.binding
        binding.timeStart.visibility = View.GONE
        m_2.j0("ve_3_16_video_pic_reset_tap")
    }
}
