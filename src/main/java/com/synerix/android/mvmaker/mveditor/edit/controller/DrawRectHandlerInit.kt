/*
 * Builds and wires a DrawRectHandler2 for the edit fragment's draw-rect view and returns it typed
 * as Any. The handler first receives the fragment's binding and draw rect, then one sub-handler
 * per overlay kind (caption, compound caption, sticker, PiP, video frame), each sharing the same
 * binding and draw rect and holding a back reference to the parent. Rotation and scale helpers go
 * onto the first three sub-handlers, the parent then sets up its remaining helpers and listeners,
 * and the view's callbacks are attached last.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.RotationSnapHelper
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.SlideScaleHelper
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.CaptionRectHandler
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.CompoundCaptionRectHandler
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.SeekOnResumeCallback as DrawRectSizeChangeListener
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler as DrawRectTouchListener
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.PipRectHandler
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.StickerRectHandler
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.VideoFrameRectHandler

class DrawRectHandlerInit(
    private val fragment: EditFragment
) : () -> Any {


    override fun invoke(): Any {
        val drawRectHandler = DrawRectHandler2()
        drawRectHandler.mDrawRect = fragment.binding.drawRect
        val binding = fragment.binding
        drawRectHandler.mBinding = binding
        val drawRect = drawRectHandler.mDrawRect
        // Sub-handlers take drawRect read back from the handler, so every one of them works on the
        // same view assigned above.
        drawRectHandler.captionHandler = CaptionRectHandler(binding, drawRect, drawRectHandler)
        drawRectHandler.compoundCaptionHandler = CompoundCaptionRectHandler(binding, drawRect, drawRectHandler)
        drawRectHandler.stickerHandler = StickerRectHandler(binding, drawRect, drawRectHandler)
        drawRectHandler.pipHandler = PipRectHandler(binding, drawRect, drawRectHandler)
        drawRectHandler.videoFrameHandler = VideoFrameRectHandler(binding, drawRect, drawRectHandler)

        // Each of these handlers gets its own helpers bound to its draw rect
        val captionRectHandler = drawRectHandler.captionHandler
        captionRectHandler.rotateHelper = RotationSnapHelper(captionRectHandler.drawRect)
        captionRectHandler.scaleHelper = SlideScaleHelper(captionRectHandler.drawRect)
        val compoundCaptionRectHandler = drawRectHandler.compoundCaptionHandler
        compoundCaptionRectHandler.capRotateHelper = RotationSnapHelper(compoundCaptionRectHandler.drawRect)
        compoundCaptionRectHandler.scaleRotateHelper = SlideScaleHelper(compoundCaptionRectHandler.drawRect)
        val stickerRectHandler = drawRectHandler.stickerHandler
        stickerRectHandler.stickerRotateHelper = RotationSnapHelper(stickerRectHandler.drawRect)
        stickerRectHandler.stickerScaleHelper = SlideScaleHelper(stickerRectHandler.drawRect)
        // These two calls run only after all five sub-handlers and the helpers above have been
        // assigned.
        drawRectHandler.initRemainingHelpers()
        drawRectHandler.initHandlerListeners()

        // View callbacks are hooked up last, so no select, size or touch event reaches the handler
        // before its sub-handlers exist.
        drawRectHandler.mDrawRect.setSelectAction(drawRectHandler)
        drawRectHandler.mDrawRect.mOnSizeChangeListener = DrawRectSizeChangeListener(drawRectHandler)
        drawRectHandler.mDrawRect.setOnTouchListener(DrawRectTouchListener(drawRectHandler))
        return drawRectHandler
    }
}
