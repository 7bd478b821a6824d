/*
 * Draws a draggable ring with a center dot over a video frame, and while the ring is dragged it
 * reads the source-bitmap pixel under the ring's center and shows that color in the ring.
 * centerPoint is the only position state: each change to it is followed by updateBounds, which
 * rebuilds the RectF that onDraw and getColorSelectedPoint read. resetCenter places the ring at
 * the transform frame's mapped center, or at the view center when no transform is set. On
 * ACTION_MOVE the ring follows the finger delta and is pulled back inside the frame. Its center is
 * then mapped into source pixels, and the pixel goes both to setLoopColor and to the item's
 * options as a timed state.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame
import com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey.ChromaKeyCallback
import com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey.ChromaKeyTimed
import com.vidma.editor.R
import common.Utils
import kotlinx.coroutines.launch
import util.LogUtil
import app.chromakey.ChromaKeyItem
import app.chromakey.ChromaKeyModeController

class ColorPickerView(context: Context, attrs: AttributeSet?) : View(context, attrs, -1) {

    /**
     * Ring center in view coordinates. bounds is derived from it, so every write must be followed
     * by updateBounds before the next draw or color lookup.
     */
    private val centerPoint = PointF()

    /**
     * Reused buffer handed out by getColorSelectedPoint; each call overwrites it, so a local
     * holding it sees later calls' values.
     */
    private val colorSelectedPoint = PointF()

    /**
     * While true, onDraw adds the tip bubble above the ring and onLayout re-centers the ring on
     * every layout pass; setLoopColor sets it back to false.
     */
    @JvmField var tipVisible = false

    internal val tipDescText by lazy {
        "试试：单击任意位置可更换背景色！"
    }
    internal val mTipDescTextPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = Utils.dpToPx(12f).toFloat()
        }
    }
    /**
     * Measured once, on first access, with the tip paint's text size; it is used only to center
     * the text inside the bubble.
     */
    internal val textRect by lazy {
        Rect().also {
            mTipDescTextPaint.getTextBounds(tipDescText, 0, tipDescText.length, it)
        }
    }
    internal val mTipDescBgBitmap by lazy {
        context.getDrawable(R.drawable.tip_desc_bg)!!
    }
    /**
     * DST_OUT erases the destination wherever the source is opaque, so drawing mosaicBitmap with
     * this paint clears the inner disk of whatever is in the current layer.
     */
    private val mMosaicPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
    }
    private val mCenterPointPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
        }
    }

    private val bounds = RectF()
    /**
     * Stroke width of the ring; the stroke is centered on a path of radius innerRadius + ringWidth
     * / 2, so it covers radii innerRadius to innerRadius + ringWidth.
     */
    internal val ringWidth = Utils.dpToPx(20f).toFloat()
    internal val innerRadius = Utils.dpToPx(30f)
    /**
     * Square the size of the ring's outer diameter, with an opaque disk of radius innerRadius at
     * its center; for example, innerRadius 90 and ringWidth 60 give a 300×300 bitmap with a
     * 90-radius disk.
     */
    private val mosaicBitmap by lazy {
        val size = ((innerRadius + ringWidth) * 2).toInt()
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).drawCircle(size / 2f, size / 2f, innerRadius.toFloat(), mCenterPointPaint)
        }
    }
    private val centerPointRadius = Utils.dpToPx(2f)
    private val mLoopPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = ringWidth.toFloat()
        }
    }
    private val mFramePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = Utils.dpToPx(1f).toFloat()
        }
    }
    private val textBgWidth by lazy { Utils.dpToPx(156f) }
    private val textBgHeight by lazy { Utils.dpToPx(40f) }

    private val textBgTopOffset by lazy { Utils.dpToPx(5f) }
    private val textTopOffset by lazy { Utils.dpToPx(10f) }

    var pickColorListener: PickColorListener? = null

    /**
     * With a transform, it maps the frame's bounds center through frame.matrix into view space;
     * the cast throws if the callback is not a VideoClipFrame. Without one, it uses the measured
     * view center, so it needs a measured view.
     */
    fun resetCenter() {
        transform?.let {
            val frame = it as VideoClipFrame
            val coordinate = floatArrayOf(
                frame.bounds.centerX(),
                frame.bounds.centerY()
            )
            val out = FloatArray(2)
            frame.matrix.mapPoints(out, coordinate)
            centerPoint.set(PointF(out[0], out[1]))
        } ?: run {
            centerPoint.x = measuredWidth / 2f
            centerPoint.y = measuredHeight / 2f
        }
    }

    /**
     * Half-extent is innerRadius + ringWidth / 2, the stroke's path radius; for example, center
     * (500,400), innerRadius 90 and ringWidth 60 give (380,280,620,520).
     */
    fun updateBounds() {
        val left = centerPoint.x - innerRadius - ringWidth / 2f
        val top = centerPoint.y - innerRadius - ringWidth / 2f
        val right = centerPoint.x + innerRadius + ringWidth / 2f
        val bottom = centerPoint.y + innerRadius + ringWidth / 2f
        bounds.set(left, top, right, bottom)
    }

    fun setLoopColor(color: Int) {
        mLoopPaint.color = color
        tipVisible = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //中心点
        canvas.drawCircle(
            bounds.centerX(),
            bounds.centerY(),
            centerPointRadius.toFloat(),
            mCenterPointPaint
        )

        if (tipVisible) {
            // The offscreen layer confines the DST_OUT erase to the ring and tip drawn inside it,
            // so the center dot and the content beneath are not cleared.
            val sc = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

            //圆环
            canvas.drawArc(bounds, 360f, 360f, false, mLoopPaint)

            // bounds.left - ringWidth / 2 equals centerX - innerRadius - ringWidth, the top-left
            // corner that makes mosaicBitmap concentric with the ring.
            val startX = bounds.left - ringWidth / 2
            val startY = bounds.top - ringWidth / 2
            //挖环中心
            canvas.drawBitmap(
                mosaicBitmap,
                startX,
                startY,
                mMosaicPaint
            )

            // Centers the bubble horizontally over the bitmap (integer division on the width
            // difference) and places it above the ring's outer edge with a textBgTopOffset gap.
            val tipLeft = startX - (textBgWidth - mosaicBitmap.width) / 2
            val tipTop = startY - textBgHeight - textBgTopOffset
            mTipDescBgBitmap.setBounds(
                tipLeft.toInt(),
                tipTop.toInt(),
                tipLeft.toInt() + textBgWidth,
                tipTop.toInt() + textBgHeight
            )
            mTipDescBgBitmap.draw(canvas)

            val textStartX = (tipLeft + (textBgWidth - textRect.width()) / 2)
            // drawText takes a baseline, so textTopOffset pushes the baseline down. For example, a
            // bubble height of 120 and a text height of 36 put the baseline 42 + textTopOffset
            // below tipTop.
            val textStartY = (tipTop + (textBgHeight - textRect.height()) / 2 + textTopOffset)
            canvas.drawText(
                tipDescText,
                textStartX,
                textStartY,
                mTipDescTextPaint
            )

            // Restoring composites the layer, with its erased disk, back onto the canvas.
            canvas.restoreToCount(sc)
        } else {
            // No layer here because nothing is erased.
            canvas.drawArc(bounds, 360f, 360f, false, mLoopPaint)
        }

        //圆环边框
        canvas.drawCircle(
            bounds.centerX(),
            bounds.centerY(),
            innerRadius.toFloat(),
            mFramePaint
        )

        // Outline on the ring's outer edge; the previous circle marks the inner edge.
        canvas.drawCircle(
            bounds.centerX(),
            bounds.centerY(),
            innerRadius + ringWidth.toFloat(),
            mFramePaint
        )

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A center still at the origin is treated as never placed, so a ring the user moved
        // exactly to (0,0) would also be reset.
        if (centerPoint.y == 0f && centerPoint.x == 0f || tipVisible) {
            resetCenter()
        }
        updateBounds()
    }

    private val lastTouchPoint = PointF()

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event is consumed without any state change.
        event ?: return true

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                logInfo("ColorPickerView", "method->handleOneFingerEvent ACTION_DOWN >>>>>")
                lastTouchPoint.set(event.x, event.y)
                logInfo("ColorPickerView", "method->handleOneFingerEvent ACTION_DOWN <<<<<")
            }
            MotionEvent.ACTION_MOVE -> {
                logInfo("ColorPickerView", "method->handleOneFingerEvent ACTION_MOVE >>>>>")
                var deltaX = event.x - lastTouchPoint.x
                var deltaY = event.y - lastTouchPoint.y

                // Moves the ring by the finger's delta since the last DOWN or MOVE event, not to
                // the finger position.
                centerPoint.x += deltaX
                centerPoint.y += deltaY

                updateBounds()

                // With a transform, the ring center is kept inside the frame: the center is mapped
                // into frame space, clamped to frame.bounds, and the ring is shifted so its center
                // lands on the clamped point.
                transform?.let { transform ->
                    val colorSelectedPoint = getColorSelectedPoint()
                    val cx = colorSelectedPoint.x
                    val cy = colorSelectedPoint.y
                    val frame = transform as VideoClipFrame

                    // 将视图坐标系转化为frame的坐标系
                    val matrix = android.graphics.Matrix()
                    // Inverse of the frame's view transform, used to take a view point into frame
                    // coordinates.
                    frame.matrix.invert(matrix)
                    val coordinate = floatArrayOf(cx, cy)
                    val out = FloatArray(2)
                    matrix.mapPoints(out, coordinate)
                    val changedPoint = PointF(out[0], out[1])
                    val dstPoint = PointF(out[0], out[1])

                    // Each axis is clamped on its own; for example, frame bounds (0,0,100,200) and
                    // a mapped point (120,-5) give (100,0).
                    if (!frame.bounds.contains(changedPoint.x, changedPoint.y)) {
                        if (changedPoint.x < frame.bounds.left) {
                            logInfo("VideoClipFrame", "method->constraintPoints too left")
                            dstPoint.x = frame.bounds.left
                        }
                        if (changedPoint.y < frame.bounds.top) {
                            logInfo("VideoClipFrame", "method->constraintPoints too top")
                            dstPoint.y = frame.bounds.top
                        }
                        if (changedPoint.x > frame.bounds.right) {
                            logInfo("VideoClipFrame", "method->constraintPoints too right")
                            dstPoint.x = frame.bounds.right
                        }
                        if (changedPoint.y > frame.bounds.bottom) {
                            logInfo("VideoClipFrame", "method->constraintPoints too bottom")
                            dstPoint.y = frame.bounds.bottom
                        }

                        //转回去
                        var coordinate2 = floatArrayOf(dstPoint.x, dstPoint.y)
                        val out2 = FloatArray(2)
                        // Maps the clamped frame-space point back to view coordinates so it can be
                        // compared with the view-space ring center.
                        frame.matrix.mapPoints(out2, coordinate2)
                        val changedPoint2 = PointF(out2[0], out2[1])

                        dstPoint.x = changedPoint2.x
                        dstPoint.y = changedPoint2.y
                    } else {
                        dstPoint.x = cx
                        dstPoint.y = cy
                    }
                    // PointF equality compares coordinates, so the center moves only when clamping
                    // changed the point; the shift is the view-space difference.
                    if (dstPoint != colorSelectedPoint) {
                        centerPoint.x = dstPoint.x - colorSelectedPoint.x + centerPoint.x
                        centerPoint.y = dstPoint.y - colorSelectedPoint.y + centerPoint.y
                        updateBounds()
                    }
                }

                // Sampling path; the casts to ChromaKeyItem and ChromaKeyModeController throw for
                // any other listener or handler type.
                pickColorListener?.let { listener ->
                    val colorSelectedPoint = getColorSelectedPoint()
                    val x = colorSelectedPoint.x
                    val y = colorSelectedPoint.y

                    //源bitmap
                    val item = (listener as ChromaKeyItem)
                    val controller = item.handler
                    val modeController = controller as ChromaKeyModeController
                    var frame: VideoClipFrame? = null
                    // Mode 0 samples against the pip clip frame; every other mode uses the main
                    // video clip frame.
                    when (modeController.mode) {
                        0 -> {
                            frame = modeController.drawComponent.pipHandler.clipFrame
                        }
                        else -> {
                            frame = modeController.drawComponent.videoFrameHandler.clipFrame
                        }
                    }
                    frame?.let { frame ->

                        val source = item.bitmap

                        // 将视图坐标系转化为frame的坐标系
                        val m = android.graphics.Matrix()
                        frame.matrix.invert(m)

                        // Maps the array in place into frame space; subtracting the bounds' left
                        // and top then gives an offset inside the frame.
                        var points = floatArrayOf(x, y)
                        m.mapPoints(points, points)
                        //减掉偏移量
                        points[0] = points[0] - frame.bounds.left
                        points[1] = points[1] - frame.bounds.top
                        //转为source坐标系
                        val sourcePoint = if (frame.bounds.width() <= 0f
                            || frame.bounds.height() <= 0f
                        ) null
                        else {
                            // Scales the frame offset to source pixels; for example, an offset
                            // (50,25) in a 200×100 frame with a 1080×540 source gives (270,135). A
                            // zero or negative frame size yields null and no sample.
                            PointF(
                                (1f * points[0]) / (1f * frame.bounds.width()) * source.width,
                                (1f * points[1]) / (1f * frame.bounds.height()) * source.height
                            )
                        }
                        // Once isPicking is set to true, the channel key is not sent again on
                        // later moves; nothing in this view sets it back.
                        sourcePoint?.let { point ->
                            if (!controller.isPicking) {
                                controller.isPicking = true
                                // item.path picks one of the two companion keys; any other path
                                // gives an empty string, which takeIf filters out, so nothing is
                                // passed on.
                                val channel = item.path
                                when (channel) {
                                    "pip_channel" -> {
                                        KEY_PIP_CHROMA_VE916_MOVE
                                    }
                                    "main_video_channel" -> {
                                        KEY_VIDEO_CHROMA_VE325_MOVE
                                    }
                                    else -> {
                                        ""
                                    }
                                }.takeIf { it.isNotEmpty() && !it.isBlank() }?.let {
                                    com.google.common.base.m_2.j0(it)
                                }
                            }
                            // Clamps into 0..width-1 and 0..height-1 so getPixel stays in range;
                            // for example, x = -3 becomes 0 and x = 1080 on a 1080-wide source
                            // becomes 1079.
                            var pointX = point.x.toInt()
                            var pointY = point.y.toInt()
                            if (pointX < 0) {
                                pointX = 0
                            } else if (pointX >= source.width) {
                                pointX = source.width - 1
                            }
                            if (pointY < 0) {
                                pointY = 0
                            } else if (pointY >= source.height) {
                                pointY = source.height - 1
                            }
                            val pixel = source.getPixel(pointX, pointY)

                            controller.binding.colorPicker.setLoopColor(pixel)

                            //更新mOption
                            ChromaKeyTimed(Color.pack(pixel)).let {
                                // Color.pack turns the ARGB int into a packed sRGB long. The state
                                // update runs as a coroutine in the options' viewModelScope, so it
                                // is cancelled with that ViewModel.
                                val options = item.options
                                options.viewModelScope.launch {
                                    options.setTimedState(it)
                                }
                            }
                        }

                    }


                }



                invalidate()
                // Stored as the raw finger position even when the ring was clamped, so the next
                // delta is measured from here.
                lastTouchPoint.set(event.x, event.y)
                logInfo("ColorPickerView", "method->handleOneFingerEvent ACTION_MOVE <<<<<")
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                logInfo("ColorPickerView", "method->handleOneFingerEvent ACTION_UP >>>>>")
                logInfo("ColorPickerView", "method->handleOneFingerEvent ACTION_UP <<<<")
            }
        }

        // Every action is consumed, so this view keeps receiving the rest of the gesture.
        return true
    }


    /**
     * When non-null it must be a VideoClipFrame; it drives both the initial center and the
     * clamping on drag.
     */
    private var transform: ChromaKeyCallback? = null

    fun setTransformAction(action: ChromaKeyCallback?) {
        transform = action
    }

    /**
     * Reports the current bounds center, which equals centerPoint only after updateBounds has run.
     */
    private fun getColorSelectedPoint(): PointF {
        colorSelectedPoint.set(bounds.centerX(), bounds.centerY())
        return colorSelectedPoint
    }

    private companion object {
        const val KEY_PIP_CHROMA_VE916_MOVE = "ve_9_17_pip_chroma_move"
        const val KEY_VIDEO_CHROMA_VE325_MOVE = "ve_3_25_video_chroma_move"

        /**
         * Writes to logcat when LogUtil.isLoggable(4) holds, and also to LogHelper when file
         * logging is enabled.
         */
        fun logInfo(tag: String, msg: String) {
            if (LogUtil.isLoggable(4)) {
                Log.i(tag, msg)
                if (LogUtil.fileLogEnabled) {
                    LogHelper.info(tag, msg)
                }
            }
        }
    }

}
