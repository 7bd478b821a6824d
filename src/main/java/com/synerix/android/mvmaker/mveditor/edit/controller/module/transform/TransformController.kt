/*
 * Opens the transform panel for the item described by transformState. It first chooses an event
 * name from the track type and passes it to m_2.j0. It then shows a TransformContainer in a dialog
 * transaction. The container is given the shared draw-rect handler and state, a
 * TransformKeyframeUpdater bound to this controller, and an ActionDispatcher as its dismiss
 * listener.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module.transform

import ad.TimelineUtils
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.controller.BaseCaptionController
import com.synerix.android.mvmaker.mveditor.edit.controller.ActionDispatcher
import com.synerix.android.mvmaker.mveditor.edit.controller.module.BaseCaptionModule
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformContainer
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformWrapper
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.google.common.base.m_2
import app.databinding.VideoEditBinding

class TransformController(
    activity: EditActivity,
    binding: VideoEditBinding,
    @JvmField val drawRectController: DrawRectHandler2,
    @JvmField val transformState: TransformWrapper,
    val viewController: BaseCaptionController
) : BaseCaptionModule(binding) {

    val activity: FragmentActivity = activity

    val viewModel by activity.viewModels<EditViewModel>()

    fun showTransformContainer() {
        // Track type: 0 text, 1 sticker, 2 video, 4 pip.
        val eventName = when (transformState.trackType) {
            0 -> {
                "ve_6_8_text_transform_tap"
            }
            1 -> {
                "ve_7_10_sticker_transform_tap"
            }
            2 -> {
                "ve_3_30_video_transform_tap"
            }
            4 -> {
                "ve_9_22_pip_transform_tap"
            }
            else -> null
        }
        // Track types without an entry, such as 3, produce null, so no event is sent; the panel
        // still opens.
        if (eventName != null) {
            m_2.j0(eventName)
        }
        // Inside run, this is the transaction, and both the transaction and show use the same
        // "TransformContainer" tag.
        TimelineUtils.beginDialogTransaction(activity, "TransformContainer").run {
            // The container gets the same drawRectController and transformState references that
            // this controller holds.
            TransformContainer(
                drawRectController,
                transformState,
                TransformKeyframeUpdater(this@TransformController)
            ).apply {
                // ActionDispatcher is given code 1, this controller and the container itself;
                // inside apply, the bare this is the container.
                dismissListener = ActionDispatcher(1, this@TransformController, this)
            }.show(this, "TransformContainer")
        }
    }
}
