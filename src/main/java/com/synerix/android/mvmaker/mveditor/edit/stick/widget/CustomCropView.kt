/*
 * Draws a movable crop window over an image whose outline is given as four corner points in view
 * pixels, dims the image area outside the window, and lets the user drag the window or its corners
 * and edges. setImageBoundPoints, which setAssetPath also calls, copies the points and the image
 * size, and updateCropWindow fits cropWindow.cropRect into the points' bounding box clipped to the
 * view. onDraw reads those same points and the rectangle on each frame, while onTouchEvent picks a
 * handle on press and reshapes the rectangle on each move, writing the result back into
 * cropWindow.cropRect. The aspect-ratio setters store the ratio and refit only after
 * updateCropWindow has once succeeded, and relativeCropRectF turns the rectangle into fractions of
 * the stored image size.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration

import app.util.LogConfig

import com.synerix.android.lib.log.LogHelper
import com.vidma.editor.R

import i2.ErrorReporter

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

import oj.ClipEffectHelper

import t5.AnalyticsEvents
import t5.BackPressCallback
import t5.BaseVfx
import t5.CropConfig
import t5.CropUtils
import t5.MissingCategoryMessage
import t5.VectorClipPath

/**
 * Two pieces of state drive the view: cropBoundPoints for the image outline and
 * cropWindow.cropRect for the window. onDraw and the move handling both read the two together, and
 * the stored image size turns the window into fractions in relativeCropRectF.
 */
class CustomCropView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    private val tag: String = "CustomCropView"

    /**
     * Holds the live crop rectangle in cropRect, plus the size limits set in init and the scale
     * factors reset in setImageBoundPoints; each press that hits a handle hands it to the new
     * BackPressCallback.
     */
    private val cropWindow: BaseVfx = BaseVfx()

    /**
     * Four x,y pairs in view pixels, which onDraw joins in order as a closed outline, so they must
     * go around the image. Their bounding box is the area the window may occupy.
     * setImageBoundPoints writes it in place with System.arraycopy, which throws if the caller
     * passes more than eight values.
     */
    val cropBoundPoints: FloatArray = FloatArray(8)

    /**
     * Scratch rectangle refilled on every accepted move with the unclamped bounding box of
     * cropBoundPoints, then passed as the limit to each adjust call.
     */
    private val imageRect: RectF = RectF()
    /**
     * How close a press must come to a corner or edge to grab it in the rectangle handle test: 20
     * dp in pixels.
     */
    private val touchRadius: Float

    /**
     * Stays RECTANGLE for the view's lifetime, so the rectangle branches of onDraw and of the
     * press handle test are the ones taken.
     */
    private val cropShape: AnalyticsEvents = AnalyticsEvents.RECTANGLE

    /**
     * Reused by each draw to trace the image outline as a clip, so no path is allocated per frame.
     */
    private val cropPath: Path = Path()
    /**
     * Set on press when a handle was hit and left null otherwise. Moves only reshape the window
     * while it is non-null, and the end of a drag clears it.
     */
    private var moveHandler: BackPressCallback? = null
    /**
     * Gets only events with more than one pointer; its listener is the VectorClipPath built in
     * init.
     */
    private val scaleDetector: ScaleGestureDetector
    private val borderPaint: Paint
    private val guidelinePaint: Paint
    private val cornerPaint: Paint
    private val backgroundPaint: Paint
    /**
     * Distance in pixels, from 5 dp, by which the corner marks sit inside the window edge in
     * rectangle mode.
     */
    private val cornerInset: Int
    /**
     * Length in pixels of each arm of a corner mark, from 14 dp.
     */
    private val cornerLength: Int
    /**
     * Platform touch slop. A move must get farther than this from the press point, on either axis,
     * before dragging starts.
     */
    private val touchSlop: Int
    /**
     * When true, updateCropWindow and the corner and edge drags hold width over height at
     * aspectRatio; when false they ignore it.
     */
    private var fixedAspectRatio = false
    private var aspectRatioX = 0
    private var aspectRatioY = 0
    /**
     * aspectRatioX divided by aspectRatioY, recomputed by each setter. It starts at 1 while both
     * parts are still 0.
     */
    private var aspectRatio = 1f
    /**
     * Image size from the last setImageBoundPoints call. It stays 0 until then, and
     * relativeCropRectF returns the full unit rectangle while either side is 0.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Press position, kept so each move can be tested against touchSlop; -1 before the first
     * press.
     */
    private var touchDownX = -1f
    private var touchDownY = -1f
    /**
     * Set once a move passes the slop test. Later moves skip that test, and on release it decides
     * between ending a drag and reporting a click.
     */
    private var isDragging = false
    /**
     * Set by the first updateCropWindow call that finds a non-empty area. Until then the aspect
     * setters only store values and do not refit.
     */
    private var isLaidOut = false
    private var drawGuidelines = true
    /**
     * Called on a release that was not a drag, only while the view is VISIBLE.
     */
    private var onSimpleClickListener: OnClickListener? = null

    /**
     * Set as soon as an event has more than one pointer. Every event after that is consumed with
     * no effect until the next press clears it.
     */
    private var isMultiTouch = false
    private var scaleAble = false


    init {
        touchRadius = ClipEffectHelper.dpToPx(20f).toFloat()

        RectF()
        RectF()

        // Listener for scaleDetector, which is built at the end of this block with it.
        val vectorClipPath = VectorClipPath(this)

        // The border and guideline paints share the white colour and a 1 dp stroke. createPaint
        // throws for a width of 0 or less, so a dpToPx result of 0 would fail construction.
        val color = context.resources.getColor(R.color.white)
        borderPaint = createPaint(ClipEffectHelper.dpToPx(1f).toFloat(), color)

        guidelinePaint = createPaint(ClipEffectHelper.dpToPx(1f).toFloat(), color)

        cornerInset = ClipEffectHelper.dpToPx(5f)

        cornerLength = ClipEffectHelper.dpToPx(14f)

        cornerPaint = createPaint(ClipEffectHelper.dpToPx(1f).toFloat(), context.resources.getColor(R.color.white))

        // Fill paint, left at the default style, used by onDraw to dim the image area outside the
        // window.
        backgroundPaint = Paint().apply {
            this.color = context.resources.getColor(R.color.half_transparent)
        }

        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        Rect()

        // Crop option defaults; only the minimum size is read below
        val cropConfig = CropConfig()
        val displayMetrics = Resources.getSystem().displayMetrics
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, displayMetrics)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, displayMetrics)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, displayMetrics)
        Color.argb(170, 255, 255, 255)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, displayMetrics)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, displayMetrics)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, displayMetrics)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, displayMetrics)
        Color.argb(170, 255, 255, 255)
        Color.argb(119, 0, 0, 0)
        cropConfig.minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, displayMetrics).toInt()
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, displayMetrics)
        Uri.EMPTY
        Bitmap.CompressFormat.JPEG

        // minSize is set again here from dpToPx, and this second value is the one copied into
        // cropWindow.minWidth.
        cropConfig.minSize = ClipEffectHelper.dpToPx(42f)
        val minHeight: Int = ClipEffectHelper.dpToPx(42f)
        // The window minimum is 42 dp on each side. updateCropWindow also takes
        // minRatioWidth/Height divided by scaleX/scaleY, and setImageBoundPoints resets the scale
        // to 1, so at density 3 the floor is max(126, 40) = 126 px.
        cropWindow.minWidth = cropConfig.minSize
        cropWindow.minHeight = minHeight
        cropWindow.minRatioWidth = 40
        cropWindow.minRatioHeight = 40
        cropWindow.maxWidth = 99999
        cropWindow.maxHeight = 99999
        scaleDetector = ScaleGestureDetector(context, vectorClipPath)
    }

    companion object {
        /**
         * Builds an anti-aliased stroke paint. require throws IllegalArgumentException for a
         * thickness of 0 or below, so 0.5 px passes but 0 fails.
         */
        fun createPaint(thickness: Float, color: Int): Paint {
            require(thickness > 0.0f) { "thickness is illegal: $thickness" }

            val paint = Paint()
            paint.color = color
            paint.strokeWidth = thickness
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            return paint
        }

        /**
         * Puts a comma after every value, so [1, 2] gives "value:(1.0,2.0,)" and an empty array
         * gives "value:()".
         */
        fun toDebugString(boundPoints: FloatArray): String {
            val length = boundPoints.size
            var text = "value:("
            for (i in 0 until length) {
                text = "$text${boundPoints[i]},"
            }
            return "$text)"
        }
    }

    /**
     * Fits the crop window into the bounds of the image.
     **/
    fun updateCropWindow() {
        // Clips the bounding box of the outline points to the view, so for a view of 1080x1920 and
        // points spanning -20..1100 across, the box is 0..1080.
        val boundPoints = cropBoundPoints
        val minX = max(CropUtils.getMinX(boundPoints), 0f)
        val minY = max(CropUtils.getMinY(boundPoints), 0f)
        val maxX = min(CropUtils.getMaxX(boundPoints), width.toFloat())
        val maxY = min(CropUtils.getMaxY(boundPoints), height.toFloat())
        // Nothing is changed when the clipped box is empty, for example while the view still has
        // zero size or the points lie off screen; isLaidOut also stays false.
        if (maxX <= minX || maxY <= minY) {
            return
        }
        val result = RectF()
        // From here on, the aspect setters refit the window themselves.
        isLaidOut = true


        // With a fixed ratio, the window spans the whole box along its tighter direction and is
        // centred on the view's centre along the other direction, sized from the ratio and the
        // minimums.
        if (fixedAspectRatio && maxX > minX && maxY > minY) {
            val cropRatio = (maxX - minX) / (maxY - minY)

            // Example: box 0..1000 by 0..500 in a 1000 px wide view with ratio 1. cropRatio is 2,
            // which is more than 1, so top and bottom are 0 and 500. Half the width is max(min,
            // 500 * 1) / 2 = 250, giving left 250 and right 750.
            if (cropRatio > aspectRatio) {
                result.top = minY
                result.bottom = maxY
                val centerX = width / 2.0f
                // aspectRatio is recomputed here from its parts only after the comparison above
                // has used the stored value.
                aspectRatio = aspectRatioX.toFloat() / aspectRatioY
                val width: Float = max(
                    max(
                        cropWindow.minWidth.toFloat(),
                        cropWindow.minRatioWidth / cropWindow.scaleX
                    ),
                    result.height() * aspectRatio
                ) / 2.0f
                result.left = centerX - width
                result.right = centerX + width
            } else {
                result.left = minX
                result.right = maxX
                val centerY = height / 2.0f
                val height: Float = max(
                    max(
                        cropWindow.minHeight.toFloat(),
                        cropWindow.minRatioHeight / cropWindow.scaleY
                    ),
                    result.width() / aspectRatio
                ) / 2.0f
                result.top = centerY - height
                result.bottom = centerY + height
            }
        } else {
            // Without a fixed ratio, the window is simply the whole clipped box.
            result.left = minX
            result.top = minY
            result.right = maxX
            result.bottom = maxY
        }
        // Only the rectangle is written; callers such as setImageBoundPoints and the setters
        // redraw afterwards.
        cropWindow.cropRect.set(result)
    }

    /**
     * Logs, then sets X, then Y, then turns on the fixed ratio. Each setter refits on its own once
     * laid out, so one call can refit up to three times.
     */
    fun setAspectRatio(x: Int, y: Int) {
        if (LogConfig.isLoggable(4)) {
            val message = "method->setAspectRatio aspectRatioX: $x aspectRatioY: $y"
            Log.i(tag, message)
            if (LogConfig.extraLogging) {
                LogHelper.log(tag, message)
            }
        }
        // If Y is still 0, setting X first makes aspectRatio x/0, which is positive infinity in
        // float arithmetic, until the next line recomputes it. While the fixed flag is still
        // false, any refit in between uses the free branch, which ignores the ratio.
        setAspectRatioX(x)
        setAspectRatioY(y)
        setFixedAspectRatio(true)
    }

    /**
     * Stores a new image outline and size, then refits and redraws. This also runs when the image
     * size has not changed.
     */
    fun setImageBoundPoints(bounds: FloatArray, imageW: Int, imageH: Int) {
        val length = bounds.size
        System.arraycopy(bounds, 0, cropBoundPoints, 0, length)
        if (imageWidth != 0) {
            val previousHeight = imageHeight
        }
        imageWidth = imageW
        imageHeight = imageH
        cropWindow.let {
            it.imageWidth = imageW
            it.imageHeight = imageH
            // Resetting the scale to 1 makes the ratio-based minimum in updateCropWindow equal to
            // minRatioWidth and minRatioHeight.
            it.scaleX = 1f
            it.scaleY = 1f
        }
        updateCropWindow()
        invalidate()
    }

    /**
     * Crops the picture at [path]: its size is read from the file (bounds only), and, as the crop
     * is cut from the picture scaled to this view's size, the picture's bounds are the whole view.
     * A file that can't be read leaves the crop window as it was.
     */
    fun setAssetPath(path: String) {
        // inJustDecodeBounds reads only the picture's size, with no pixels. A failed decode leaves
        // outWidth or outHeight at 0 or below, so the check that follows returns early.
        val options = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        android.graphics.BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return
        val w = width.toFloat()
        val h = height.toFloat()
        // The view's own size becomes the image size, so relativeCropRectF then gives fractions of
        // the view. Called before layout, both sizes are 0 and updateCropWindow returns without
        // changes.
        setImageBoundPoints(floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h), width, height)
    }

    fun getAspectRatioX(): Int = aspectRatioX

    fun getAspectRatioY(): Int = aspectRatioY

    val cropWindowRect: RectF
        get() = cropWindow.getRect()

    /**
     * Gets the crop rect relative to the image size.
     **/
    val relativeCropRectF: RectF
        get() {
            // Divides each edge by the image size, clamps the result to 0..1, and keeps five
            // decimals. Left and top are floored and right and bottom are ceiled, so rounding can
            // only widen the rectangle: 0.1234567 becomes 0.12345 on the left, and 0.9876541
            // becomes 0.98766 on the right.
            try {
                // Example: image 1000x500 and window 100,50,900,450 give 0.1,0.1,0.9,0.9. A zero
                // image size skips to the full unit rectangle.
                if (imageHeight > 0 && imageWidth > 0) {
                    val cropRect = cropWindow.getRect()
                    val result = RectF(
                        cropRect.left * 1.0f / imageWidth,
                        cropRect.top * 1.0f / imageHeight,
                        cropRect.right * 1.0f / imageWidth,
                        cropRect.bottom * 1.0f / imageHeight
                    )
                    val format = DecimalFormat("#.#####").apply {
                        roundingMode = RoundingMode.FLOOR
                        // A '.' separator is forced so that String.toFloat can parse the formatted
                        // text in locales that write decimals with a comma.
                        decimalFormatSymbols = DecimalFormatSymbols().apply {
                            decimalSeparator = '.'
                        }
                    }
                    result.left = format.format(max(result.left.toDouble(), 0.0)).toFloat()
                    result.top = format.format(max(result.top.toDouble(), 0.0)).toFloat()
                    format.roundingMode = RoundingMode.CEILING
                    result.right = format.format(min(result.right.toDouble(), 1.0)).toFloat()
                    result.bottom = format.format(min(result.bottom.toDouble(), 1.0)).toFloat()

                    return result
                }
                return RectF(0.0f, 0.0f, 1.0f, 1.0f)
            } catch (ex: Exception) {
                ex.printStackTrace()
                ErrorReporter.report(ex)
                return RectF(0.0f, 0.0f, 1.0f, 1.0f)
            }
        }

    /**
     * @see android.view.View.onDraw
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var borderOffset: Float
        var guidelineHorizontal: Float
        var guidelineVertical: Float
        val cropRect = cropWindow.getRect()
        val boundPoints = cropBoundPoints
        // Same clipped box as updateCropWindow, used as the area to dim.
        val left = max(CropUtils.getMinX(boundPoints), 0f)
        val top = max(CropUtils.getMinY(boundPoints), 0f)
        val right = min(CropUtils.getMaxX(boundPoints), width.toFloat())
        val bottom = min(CropUtils.getMaxY(boundPoints), height.toFloat())
        if (cropShape == AnalyticsEvents.RECTANGLE) {
            // The outline is joined in array order, points 0 to 3, and closed back to the first
            // point.
            cropPath.let {
                it.reset()
                it.moveTo(boundPoints[0], boundPoints[1])
                it.lineTo(boundPoints[2], boundPoints[3])
                it.lineTo(boundPoints[4], boundPoints[5])
                it.lineTo(boundPoints[6], boundPoints[7])

                it.close()
            }
            // Clipping to the outline and cutting out the window before the fill dims only image
            // area outside the window; save and restore keep that clip from affecting the border
            // and corner marks drawn next.
            canvas.save()
            val clipPath = cropPath
            canvas.clipPath(clipPath)
            canvas.clipOutRect(cropRect)
            canvas.drawRect(left, top, right, bottom, backgroundPaint)
            canvas.restore()
        }
        val borderWidth = cropWindow.cropRect.width()
        val borderHeight = cropWindow.cropRect.height()
        // Guides are drawn only for windows at least 100 px on each side. The same 100 px limit
        // makes a press inside a smaller window move it rather than resize it.
        if (borderWidth >= 100f && borderHeight >= 100f && drawGuidelines) {
            borderOffset = borderPaint.strokeWidth
            val borderRect = cropWindow.getRect()
            // Guides divide the border's inner area into thirds. A 300 px window with a 3 px
            // stroke is 294 px wide inside, so the lines sit 98 px in from each inner edge.
            borderRect.inset(borderOffset, borderOffset)

            guidelineHorizontal =
                borderRect.width() / 3.0f
            guidelineVertical =
                borderRect.height() / 3.0f
            // On an oval, each guide stops where it meets the ellipse. A vertical line at distance
            // d from the centre has a half-length of ry * sin(acos(d / rx)), which equals ry *
            // sqrt(1 - (d / rx)^2); the horizontal lines use cos(asin) with the roles swapped.
            if (cropShape == AnalyticsEvents.OVAL) {
                val rx = borderRect.width() / 2.0f - borderOffset
                val ry = borderRect.height() / 2.0f - borderOffset
                var x1 = borderRect.left + guidelineHorizontal
                var x2 = borderRect.right - guidelineHorizontal
                canvas.drawLine(x1,
                    borderRect.top + ry - (sin(acos((rx - guidelineHorizontal) / rx.toDouble())) * ry)
                .toFloat(),
                x1,
                    borderRect.bottom - ry + (sin(acos((rx - guidelineHorizontal) / rx.toDouble())) * ry)
                .toFloat(), guidelinePaint)
                canvas.drawLine(x2,
                    borderRect.top + ry - (sin(acos((rx - guidelineHorizontal) / rx.toDouble())) * ry)
                .toFloat(),
                x2,
                    borderRect.bottom - ry + (sin(acos((rx - guidelineHorizontal) / rx.toDouble())) * ry)
                .toFloat(), guidelinePaint)
                // From here on, x2 and x1 hold the y positions of the two horizontal guides.
                x2 = borderRect.top + guidelineVertical
                x1 = borderRect.bottom - guidelineVertical
                canvas.drawLine(borderRect.left + rx - (cos(asin((ry - guidelineVertical) / ry.toDouble())) * rx)
                .toFloat(),
                x2,
                borderRect.right - rx + (cos(asin((ry - guidelineVertical) / ry.toDouble())) * rx)
                .toFloat(), x2, guidelinePaint)
                canvas.drawLine(borderRect.left + rx - (cos(asin((ry - guidelineVertical) / ry.toDouble())) * rx)
                .toFloat(),
                x1,
                borderRect.right - rx + (cos(asin((ry - guidelineVertical) / ry.toDouble())) * rx)
                .toFloat(), x1, guidelinePaint)
            } else {
                // The names are reused: borderOffset now holds the x of the first vertical guide,
                // and guidelineHorizontal and guidelineVertical later hold the y of the two
                // horizontal guides.
                borderOffset =
                    borderRect.left + guidelineHorizontal
                val rightGuideline = borderRect.right - guidelineHorizontal
                canvas.drawLine(borderOffset, borderRect.top, borderOffset, borderRect.bottom, guidelinePaint)
                canvas.drawLine(rightGuideline, borderRect.top, rightGuideline, borderRect.bottom, guidelinePaint)
                guidelineHorizontal =
                    borderRect.top + guidelineVertical
                guidelineVertical = borderRect.bottom - guidelineVertical
                canvas.drawLine(borderRect.left, guidelineHorizontal, borderRect.right, guidelineHorizontal, guidelinePaint)
                canvas.drawLine(borderRect.left, guidelineVertical, borderRect.right, guidelineVertical, guidelinePaint)
            }
        }
        borderOffset = borderPaint.strokeWidth
        val borderRect = cropWindow.getRect()
        // Insetting by half the stroke keeps the whole border line inside the window.
        borderRect.inset(borderOffset / 2, borderOffset / 2)
        if (cropShape == AnalyticsEvents.RECTANGLE) {
            canvas.drawRect(borderRect, borderPaint)
        } else {
            canvas.drawOval(borderRect, borderPaint)
        }
        borderOffset = borderPaint.strokeWidth
        var cornerWidth = cornerPaint.strokeWidth
        val halfCornerWidth = cornerWidth / 2.0f
        // Corner marks are drawn on a rectangle inset by half the corner stroke plus cornerInset,
        // the latter only in rectangle mode. With a 3 px stroke and a 15 px inset, each side moves
        // in by 16.5 px.
        cornerWidth = halfCornerWidth + (if (cropShape == AnalyticsEvents.RECTANGLE) cornerInset.toFloat() else 0f)
        val cornerRect = cropWindow.getRect()
        cornerRect.inset(cornerWidth, cornerWidth)
        // guidelineHorizontal shifts the marks by half the difference between corner and border
        // strokes, which is 0 when both are 1 dp. guidelineVertical lets each arm overshoot the
        // corner by half a stroke, so the two arms meet squarely.
        guidelineHorizontal = (cornerPaint.strokeWidth - borderOffset) / 2.0f
        guidelineVertical = halfCornerWidth + guidelineHorizontal
        val cornerLeft = cornerRect.left
        val cornerTop = cornerRect.top
        val cornerRight = cornerRect.right
        val cornerBottom = cornerRect.bottom
        // Eight lines, two per corner: one vertical and one horizontal arm, each reaching
        // cornerLength into the window from the corner point.
        canvas.drawLine(cornerLeft - guidelineHorizontal, cornerTop - guidelineVertical, cornerLeft - guidelineHorizontal, cornerTop + cornerLength, cornerPaint)
        canvas.drawLine(cornerLeft - guidelineVertical, cornerTop - guidelineHorizontal, cornerLeft + cornerLength, cornerTop - guidelineHorizontal, cornerPaint)
        canvas.drawLine(cornerRight + guidelineHorizontal, cornerTop - guidelineVertical, cornerRight + guidelineHorizontal, cornerTop + cornerLength, cornerPaint)
        canvas.drawLine(cornerRight + guidelineVertical, cornerTop - guidelineHorizontal, cornerRight - cornerLength, cornerTop - guidelineHorizontal, cornerPaint)
        canvas.drawLine(cornerLeft - guidelineHorizontal, cornerBottom + guidelineVertical, cornerLeft - guidelineHorizontal, cornerBottom - cornerLength, cornerPaint)
        canvas.drawLine(cornerLeft - guidelineVertical, cornerBottom + guidelineHorizontal, cornerLeft + cornerLength, cornerBottom + guidelineHorizontal, cornerPaint)
        canvas.drawLine(cornerRight + guidelineHorizontal, cornerBottom + guidelineVertical, cornerRight + guidelineHorizontal, cornerBottom - cornerLength, cornerPaint)
        canvas.drawLine(cornerRight + guidelineVertical, cornerBottom + guidelineHorizontal, cornerRight - cornerLength, cornerBottom + guidelineHorizontal, cornerPaint)
    }

    /**
     * @see View.onTouchEvent
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view returns false so the event goes on to other handlers.
        if (!isEnabled) {
            return false
        }
        // Any event with two or more pointers goes only to the scale detector and marks the
        // gesture as multi-touch.
        if (event.pointerCount > 1) {
            val detector = scaleDetector
            detector?.onTouchEvent(event)
            isMultiTouch = true
            return true
        }
        // After multi-touch, the rest of the gesture is swallowed, so lifting one finger cannot
        // start a one-finger drag.
        if (isMultiTouch && event.action != MotionEvent.ACTION_DOWN) {
            return true
        }
        // Branches use the platform MotionEvent codes: 0 is down, 1 is up, 2 is move and 3 is
        // cancel.
        when (event.action) {
            // On press, the drag state is reset, the start point is recorded and the handle under
            // the finger is chosen.
            0 -> {
                isDragging = false
                isMultiTouch = false
                touchDownX = event.x
                touchDownY = event.y
                val x = event.x
                val y = event.y
                val touchRadius = this.touchRadius
                val left = cropWindow.cropRect.left
                val top = cropWindow.cropRect.top
                val right = cropWindow.cropRect.right
                val bottom = cropWindow.cropRect.bottom
                // Oval mode splits the window into sixths. The outer sixth on each side selects a
                // corner or an edge and the middle four sixths select CENTER; for a window 0..600
                // wide, x < 100 is a left band and x >= 500 a right band. Presses outside the
                // window also fall into the outer bands.
                val dragType = if (cropShape == AnalyticsEvents.OVAL) {
                    val sixthWidth = (right - left) / 6.0f
                    val left2 = left + sixthWidth
                    val left3 = sixthWidth * 5.0f + left
                    val sixthHeight = (bottom - top) / 6.0f
                    val top2 = top + sixthHeight
                    val sixthHeight2 = (sixthHeight * 5.0f) + top
                    if (x < left2) {
                        if (y < top2) {
                            MissingCategoryMessage.TOP_LEFT
                        } else {
                            if (y < sixthHeight2) {
                                MissingCategoryMessage.LEFT
                            } else {
                                MissingCategoryMessage.BOTTOM_LEFT
                            }
                        }
                    } else if (x < left3) {
                        if (y < top2) {
                            MissingCategoryMessage.TOP
                        } else {
                            if (y < sixthHeight2) {
                                MissingCategoryMessage.CENTER
                            } else {
                                MissingCategoryMessage.BOTTOM
                            }
                        }
                    } else {
                        if (y < top2) {
                            MissingCategoryMessage.TOP_RIGHT
                        } else {
                            if (y < sixthHeight2) {
                                MissingCategoryMessage.RIGHT
                            } else {
                                MissingCategoryMessage.BOTTOM_RIGHT
                            }
                        }
                    }
                } else {
                    // Rectangle mode checks, in order, the four corners, then the inside of a
                    // window under 100 px on a side (CENTER), then the top, bottom, left and right
                    // edges, then the inside of a larger window. So in a narrow window, a press
                    // just inside an edge, away from the corners, moves the window rather than
                    // resizing it.
                    if (BaseVfx.isNearPoint(x, y, left, top, touchRadius)) {
                        MissingCategoryMessage.TOP_LEFT
                    } else {
                        if (BaseVfx.isNearPoint(
                                x,
                                y,
                                right,
                                top,
                                touchRadius
                            )
                        ) {
                            MissingCategoryMessage.TOP_RIGHT
                        } else {
                            if (BaseVfx.isNearPoint(
                                    x,
                                    y,
                                    left,
                                    bottom,
                                    touchRadius
                                )
                            ) {
                                MissingCategoryMessage.BOTTOM_LEFT
                            } else {
                                if (BaseVfx.isNearPoint(
                                        x,
                                        y,
                                        right,
                                        bottom,
                                        touchRadius
                                    )
                                ) {
                                    MissingCategoryMessage.BOTTOM_RIGHT
                                } else if (x > left && x < right && y > top && y < bottom &&
                                    (cropWindow.cropRect.width() < 100f || cropWindow.cropRect.height() < 100f)
                                ) {
                                    MissingCategoryMessage.CENTER
                                } else {
                                    if (x > left && x < right && abs(y - top) <= touchRadius) {
                                        MissingCategoryMessage.TOP
                                    } else {
                                        if (x > left && x < right && abs(y - bottom) <= touchRadius) {
                                            MissingCategoryMessage.BOTTOM
                                        } else {
                                            // The left-edge test is written negated: a press
                                            // within touchRadius of the left edge and strictly
                                            // between top and bottom gives LEFT. Otherwise the
                                            // right edge, then CENTER, is tried, and null means no
                                            // handle.
                                            if (abs(x - left) > touchRadius || y <= top || y >= bottom) {
                                                if (abs(x - right) <= touchRadius && y > top && y < bottom) {
                                                    MissingCategoryMessage.RIGHT
                                                } else if (x > left && x < right && y > top && y < bottom &&
                                                    cropWindow.cropRect.width() >= 100f && cropWindow.cropRect.height() >= 100f
                                                ) {
                                                    MissingCategoryMessage.CENTER
                                                } else {
                                                    null
                                                }
                                            } else {
                                                MissingCategoryMessage.LEFT
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A handler is made only when some handle was hit. A press outside every region
                // leaves moveHandler null, so later moves do not change the window, yet the press
                // is still consumed.
                val newMoveHandler = dragType?.let {
                    BackPressCallback(
                        it,
                        cropWindow,
                        x,
                        y
                    )
                }
                moveHandler = newMoveHandler
                if (newMoveHandler != null) {
                    invalidate()
                }
            }
            // Up and cancel end a drag by letting the parent intercept again and dropping the
            // handler. Only an up that was not a drag counts as a click.
            1, 3 -> {
                if (isDragging) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    if (moveHandler != null) {
                        moveHandler = null
                        invalidate()
                    }
                    isDragging = false
                } else if (event.action == MotionEvent.ACTION_UP && visibility == VISIBLE && onSimpleClickListener != null) {
                    onSimpleClickListener!!.onClick(this)
                }
            }
            // Move coordinates are truncated to ints and clamped to the view, so x = -12.7 becomes
            // -12 and then 0.
            2 -> {
                var x2 = event.x.toInt()
                var y2 = event.y.toInt()
                if (x2 > width) {
                    x2 = width
                }
                if (y2 > height) {
                    y2 = height
                }
                if (x2 < 0) {
                    x2 = 0
                }
                if (y2 < 0) {
                    y2 = 0
                }
                // Once the finger has passed the slop on either axis, every later move is handled.
                // Before that, false is returned and the window is left as it is.
                if (isDragging || abs(touchDownX - x2) > touchSlop || abs(touchDownY - y2) > touchSlop) {
                    val x = x2.toFloat()
                    val y = y2.toFloat()
                    moveHandler?.let { handler ->
                        val cropRect2 = cropWindow.getRect()
                        val aspectRatio2 = aspectRatio
                        val bounds = cropBoundPoints
                        // Unlike updateCropWindow, the limit used here is the outline's bounding
                        // box without clipping to the view.
                        imageRect.set(
                            CropUtils.getMinX(bounds),
                            CropUtils.getMinY(bounds),
                            CropUtils.getMaxX(bounds),
                            CropUtils.getMaxY(bounds)
                        )
                        handler.let {
                            val offset = it.touchOffset
                            val dragHandle = it.handle
                            val adjustDragHandleX = fixedAspectRatio
                            // For CENTER, the window's centre follows the finger plus the
                            // handler's touchOffset. A step that would cross 0, the image size or
                            // imageRect is divided by 1.05, and half of the reduced step is taken
                            // off the offset. For example, a blocked 21 px step becomes 20 and the
                            // offset drops by 10, so the window slowly lags the finger at the
                            // border.
                            if (dragHandle == MissingCategoryMessage.CENTER) {
                                val newCenterX = x + offset.x
                                val newCenterY = y + offset.y
                                var offsetX = newCenterX - cropRect2.centerX()
                                var offsetY = newCenterY - cropRect2.centerY()
                                val newLeft = cropRect2.left + offsetX
                                val newRight = cropRect2.right + offsetX
                                if (newLeft < 0.0f || newRight > imageWidth || newLeft < imageRect.left || newRight > imageRect.right) {
                                    offsetX /= 1.05f
                                    offset.x -= offsetX / 2.0f
                                }
                                val newTop = cropRect2.top + offsetY
                                val newBottom = cropRect2.bottom + offsetY
                                if (newTop < 0.0f || newBottom > imageHeight || newTop < imageRect.top || newBottom > imageRect.bottom) {
                                    offsetY /= 1.05f
                                    offset.y -= offsetY / 2.0f
                                }
                                cropRect2.offset(offsetX, offsetY)
                                // Each side is then pushed back inside imageRect. Left and top are
                                // fixed before right and bottom, so a window larger than imageRect
                                // ends flush with its right and bottom edges.
                                val leftDiff = cropRect2.left - imageRect.left
                                if (leftDiff < 0.0f + 0.0f) {
                                    cropRect2.offset(0.0f - leftDiff, 0.0f)
                                }
                                val topDiff = cropRect2.top - imageRect.top
                                if (topDiff < 0.0f + 0.0f) {
                                    cropRect2.offset(0.0f, 0.0f - topDiff)
                                }
                                val rightDiff = cropRect2.right - imageRect.right
                                if (rightDiff > 0.0f - 0.0f) {
                                    cropRect2.offset(0.0f - rightDiff, 0.0f)
                                }
                                val bottomDiff = cropRect2.bottom - imageRect.bottom
                                if (bottomDiff > 0.0f - 0.0f) {
                                    cropRect2.offset(0.0f, 0.0f - bottomDiff)
                                }
                            } else if (adjustDragHandleX) {
                                if (dragHandle == MissingCategoryMessage.TOP_LEFT) {
                                    // Example: ratio 1, window corner at 500,500, finger at
                                    // 300,100. The proposed box is 200 by 400, and 0.5 is less
                                    // than 1, so top follows y. If top lands at 100, left becomes
                                    // 500 - 400 = 100, and the window grows to cover the finger.
                                    if ((cropRect2.right - x) / (cropRect2.bottom - y) < aspectRatio2) {
                                        it.adjustTop(cropRect2, y, imageRect, aspectRatio2, true, false)
                                        val newLeft = cropRect2.right - cropRect2.height() * aspectRatio2
                                        cropRect2.left = newLeft
                                    } else {
                                        it.adjustLeft(cropRect2, x, imageRect, aspectRatio2, true, false)
                                        val newTop = cropRect2.bottom - cropRect2.width() / aspectRatio2
                                        cropRect2.top = newTop
                                    }
                                } else if (dragHandle == MissingCategoryMessage.TOP_RIGHT) {
                                    if ((x - cropRect2.left) / (cropRect2.bottom - y) < aspectRatio2) {
                                        it.adjustTop(cropRect2, y, imageRect, aspectRatio2, false, true)
                                        val newRight = cropRect2.left + cropRect2.height() * aspectRatio2
                                        cropRect2.right = newRight
                                    } else {
                                        it.adjustRight(
                                            cropRect2,
                                            x,
                                            imageRect,
                                            imageWidth,
                                            aspectRatio2,
                                            true,
                                            false
                                        )
                                        val newTop = cropRect2.bottom - cropRect2.width() / aspectRatio2
                                        cropRect2.top = newTop
                                    }
                                } else {
                                    if (dragHandle == MissingCategoryMessage.BOTTOM_LEFT) {
                                        if ((cropRect2.right - x) / (y - cropRect2.top) < aspectRatio2) {
                                            it.adjustBottom(
                                                cropRect2,
                                                y,
                                                imageRect,
                                                imageHeight,
                                                aspectRatio2,
                                                true,
                                                false
                                            )
                                            val newLeft = cropRect2.right - cropRect2.height() * aspectRatio2
                                            cropRect2.left = newLeft
                                        } else {
                                            it.adjustLeft(
                                                cropRect2,
                                                x,
                                                imageRect,
                                                aspectRatio2,
                                                false,
                                                true
                                            )
                                            val newBottom = cropRect2.top + cropRect2.width() / aspectRatio2
                                            cropRect2.bottom = newBottom
                                        }
                                    } else if (dragHandle == MissingCategoryMessage.BOTTOM_RIGHT) {
                                        if ((x - cropRect2.left) / (y - cropRect2.top) < aspectRatio2) {
                                            it.adjustBottom(
                                                cropRect2,
                                                y,
                                                imageRect,
                                                imageHeight,
                                                aspectRatio2,
                                                false,
                                                true
                                            )
                                            val newRight = cropRect2.left + cropRect2.height() * aspectRatio2
                                            cropRect2.right = newRight
                                        } else {
                                            it.adjustRight(
                                                cropRect2,
                                                x,
                                                imageRect,
                                                imageWidth,
                                                aspectRatio2,
                                                false,
                                                true
                                            )
                                            val newBottom = cropRect2.top + cropRect2.width() / aspectRatio2
                                            cropRect2.bottom = newBottom
                                        }
                                    } else if (dragHandle == MissingCategoryMessage.LEFT) {
                                        it.adjustLeft(
                                            cropRect2,
                                            x,
                                            imageRect,
                                            aspectRatio2,
                                            true,
                                            true
                                        )
                                        BackPressCallback.fixWidth(cropRect2, imageRect, aspectRatio2)
                                    } else if (dragHandle == MissingCategoryMessage.TOP) {
                                        it.adjustTop(cropRect2, y, imageRect, aspectRatio2, true, true)
                                        BackPressCallback.fixHeight(cropRect2, imageRect, aspectRatio2)
                                    } else if (dragHandle == MissingCategoryMessage.RIGHT) {
                                        it.adjustRight(
                                            cropRect2,
                                            x,
                                            imageRect,
                                            imageWidth,
                                            aspectRatio2,
                                            true,
                                            true
                                        )
                                        BackPressCallback.fixWidth(cropRect2, imageRect, aspectRatio2)
                                    } else if (dragHandle == MissingCategoryMessage.BOTTOM) {
                                        it.adjustBottom(
                                            cropRect2,
                                            y,
                                            imageRect,
                                            imageHeight,
                                            aspectRatio2,
                                            true,
                                            true
                                        )
                                        BackPressCallback.fixHeight(cropRect2, imageRect, aspectRatio2)
                                    }
                                }
                            } else if (dragHandle == MissingCategoryMessage.TOP_LEFT) {
                                it.adjustTop(cropRect2, y, imageRect, 0.0f, false, false)
                                it.adjustLeft(cropRect2, x, imageRect, 0.0f, false, false)
                            } else if (dragHandle == MissingCategoryMessage.TOP_RIGHT) {
                                it.adjustTop(cropRect2, y, imageRect, 0.0f, false, false)
                                it.adjustRight(cropRect2, x, imageRect, imageWidth, 0.0f, false, false)
                            } else if (dragHandle == MissingCategoryMessage.BOTTOM_LEFT) {
                                it.adjustBottom(cropRect2, y, imageRect, imageHeight, 0.0f, false, false)
                                it.adjustLeft(cropRect2, x, imageRect, 0.0f, false, false)
                            } else if (dragHandle == MissingCategoryMessage.BOTTOM_RIGHT) {
                                it.adjustBottom(cropRect2, y, imageRect, imageHeight, 0.0f, false, false)
                                it.adjustRight(cropRect2, x, imageRect, imageWidth, 0.0f, false, false)
                            } else {
                                if (dragHandle == MissingCategoryMessage.LEFT) {
                                    it.adjustLeft(cropRect2, x, imageRect, 0.0f, false, false)
                                } else if (dragHandle == MissingCategoryMessage.TOP) {
                                    it.adjustTop(cropRect2, y, imageRect, 0.0f, false, false)
                                } else if (dragHandle == MissingCategoryMessage.RIGHT) {
                                    it.adjustRight(cropRect2, x, imageRect, imageWidth, 0.0f, false, false)
                                } else if (dragHandle == MissingCategoryMessage.BOTTOM) {
                                    it.adjustBottom(cropRect2, y, imageRect, imageHeight, 0.0f, false, false)
                                }
                            }

                        }
                        if (LogConfig.isLoggable(4)) {
                            val message = "method->onActionMove result rect: $cropRect2"
                            Log.i(tag, message)
                            if (LogConfig.extraLogging) {
                                LogHelper.log(tag, message)
                            }
                        }
                        // The reshaped rectangle becomes the live window and is redrawn.
                        cropWindow.cropRect.set(cropRect2)
                        invalidate()
                    }
                    // This is set on every accepted move, with or without a handler, so a
                    // scrolling parent cannot take over the gesture.
                    parent.requestDisallowInterceptTouchEvent(true)
                    isDragging = true
                    if (LogConfig.isLoggable(4)) {
                        val message = "method->onTouch move return true x: $x2 y: $y2"
                        Log.i(tag, message)
                        if (LogConfig.extraLogging) {
                            LogHelper.log(tag, message)
                        }
                    }
                } else {
                    if (LogConfig.isLoggable(4)) {
                        Log.i(tag, "method->onTouch move return false")
                        if (LogConfig.extraLogging) {
                            LogHelper.log(tag, "method->onTouch move return false")
                        }
                    }
                    return false
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Values of 0 or below throw. An unchanged value does nothing. Setting 16 while Y is 9 gives a
     * ratio of about 1.78; while Y is still 0 it gives infinity until Y is set.
     */
    fun setAspectRatioX(aspectRatioX: Int) {
        if (aspectRatioX <= 0) {
            throw IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.")
        }
        if (this.aspectRatioX != aspectRatioX) {
            this.aspectRatioX = aspectRatioX
            aspectRatio = this.aspectRatioX.toFloat() / aspectRatioY.toFloat()
            if (isLaidOut) {
                updateCropWindow()
                invalidate()
            }
        }
    }

    fun setAspectRatioY(aspectRatioY: Int) {
        if (aspectRatioY <= 0) {
            throw IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.")
        }
        if (aspectRatioY != this.aspectRatioY) {
            this.aspectRatioY = aspectRatioY
            aspectRatio = aspectRatioX.toFloat() / this.aspectRatioY.toFloat()
            if (isLaidOut) {
                updateCropWindow()
                invalidate()
            }
        }
    }

    /**
     * Nothing is invalidated here, so the change shows on the next draw.
     */
    fun setDrawGuidelines(drawGuidelines: Boolean) {
        this.drawGuidelines = drawGuidelines
    }

    /**
     * Only a real change of the flag refits, and only after the first successful updateCropWindow.
     */
    fun setFixedAspectRatio(fixedAspectRatio: Boolean) {
        if (this.fixedAspectRatio != fixedAspectRatio) {
            this.fixedAspectRatio = fixedAspectRatio
            if (isLaidOut) {
                updateCropWindow()
                invalidate()
            }
        }
    }

    /**
     * Replaces any earlier listener; it is called only for a release that did not become a drag.
     */
    fun setOnSimpleClickListener(onClickListener: OnClickListener) {
        onSimpleClickListener = onClickListener
    }

    fun setScaleAble(scaleAble: Boolean) {
        this.scaleAble = scaleAble
    }

}
