/*
 * Draws the editing outline and handles for a clip's mask over the preview, and converts the mask
 * between view pixels and the relative values stored in MaskData. loadFromMediaInfo, called by
 * bindMedia, reads the clip size, the background's rotation and translation, and the saved mask
 * into pixel fields. It moves the mask center into the background's unrotated frame. Gestures then
 * change those fields through scaleMaskSize, adjustRoundCorner, loadMaskData or direct writes, and
 * applyTo, called by updateMask, turns them back into ratios of the clip size. Load and apply
 * share rotationMatrix and inverseMatrix, so loadFromMediaInfo has to run first for the round trip
 * to use the right angle. onDraw rebuilds the outline through refreshMaskPath on every frame and
 * then positions the whole view with its own pivot, rotation and translation.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask

import ad.TimelineUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.MaskHelper
import com.synerix.android.media.editorbase.PreviewSizes
import com.synerix.android.media.editorbase.base.MaskData
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.R
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import logging.LogConfig
import app.filters.MaskType
import we.KeyboardUtils

/**
 * Sizes are in view pixels and are full widths and heights, except that LINE and MIRROR draw
 * maskWidth on each side of the center, so their drawn length is twice maskWidth.
 */
class MaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, -1) {

    /**
     * Starts at the screen width and is replaced by the laid-out width in onSizeChanged;
     * loadMaskData uses it as the default LINE and MIRROR width.
     */
    @JvmField
    var viewWidth = TimelineUtils.screenWidth()

    /**
     * scaleMaskSize multiplies baseWidth and baseHeight, not the current size, so its factor is
     * relative to whatever the caller last stored in them.
     */
    @JvmField
    var baseWidth = 0

    @JvmField
    var baseHeight = 0

    /**
     * Background rotation in degrees, set only by loadFromMediaInfo; it is subtracted from
     * maskRotation to get the angle that is shown.
     */
    var bgRotation = 0f
        private set

    var maskWidth = 0

    var maskHeight = 0

    /**
     * Kept within [minMaskRoundCorner, maxMaskHRoundCorner] by adjustRoundCorner; onDraw pushes
     * the round-corner icon outward by this distance.
     */
    var maskRoundCornerDis = 0

    /**
     * transX and transY are the mask center's offset in the background's unrotated frame; onDraw
     * applies them as view translation, and applyTo rotates them back into clip space.
     */
    var transX = 0f

    var transY = 0f

    var maskRotation = 0f

    /**
     * Ranges from 0 to 1; the RECT corner radius is this fraction of half the shorter side.
     */
    var maskRoundCornerRate = 0f

    /**
     * Denominators in applyTo; while they are still 0, the float division gives Infinity or NaN
     * ratios instead of throwing.
     */
    @JvmField
    var clipWidth = 0

    @JvmField
    var clipHeight = 0

    /**
     * Background size scaled by the 2D transform; loadMaskData bases its default mask sizes on it.
     */
    @JvmField
    var clipCropWidth = 0

    @JvmField
    var clipCropHeight = 0

    /**
     * Radius of the rotation-center circle that every outline except TEXT adds at its center.
     */
    private val centerCircleRadius by lazy { TimelineUtils.dpToPx(4f) }

    /**
     * Holds the background rotation; inverseMatrix is kept as its inverse, and loadFromMediaInfo
     * rebuilds both together.
     */
    @JvmField
    val rotationMatrix = Matrix()
    @JvmField
    val inverseMatrix = Matrix()


    var bgScale = 1f

    var maskType = MaskType.NONE.typeId

    /**
     * Preview center shifted by the background translation; it is the outline's center and the
     * view's pivot.
     */
    val centerForMaskView: PointF by lazy { PointF() }

    private val maskWidthIconDis by lazy { TimelineUtils.dpToPx(10f) }

    private val maskPath by lazy { Path() }

    private val cornerExtraSpace by lazy { TimelineUtils.dpToPx(10f) }

    /**
     * The icon bitmaps are decoded on their first draw and kept for the life of the view.
     */
    private val roundCornerBmp: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_mask_round_corner)
    }
    private val maskHorizontalBmp: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_mask_horizontal)
    }
    private val maskVerticalBmp: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_mask_vertical)
    }

    private val minMaskWidth by lazy { TimelineUtils.dpToPx(20f) }

    private val minMaskHeight by lazy { TimelineUtils.dpToPx(20f) }

    private val minMaskRoundCorner by lazy { TimelineUtils.dpToPx(10f) }

    /**
     * Upper size bounds are twice the screen size, so a mask can reach beyond the visible preview.
     */
    private val maxMaskWidth by lazy { TimelineUtils.screenWidth() * 2 }
    private val maxMaskHeight by lazy { TimelineUtils.screenHeight() * 2 }
    private val maxMaskHRoundCorner by lazy { TimelineUtils.dpToPx(50f) }

    private val maskFramePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = TimelineUtils.dpToPx(1f).toFloat()
            color = Color.WHITE
        }
    }
    /**
     * Only the alpha of the three handle paints changes; each draws one icon bitmap.
     */
    private val widthPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val heightPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val roundPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /**
     * Inverse of loadFromMediaInfo: pixel sizes become ratios of the clip size, and the center is
     * rotated into clip space before it is divided.
     */
    fun applyTo(maskData: MaskData) {
        maskData.run {
            type = maskType
            widthRatio = maskWidth.toFloat() / clipWidth
            heightRatio = maskHeight.toFloat() / clipHeight
            val pos = floatArrayOf(transX, transY)
            // Example: with a background rotation of 90 and a transX, transY of (0, -100), this
            // maps to (100, 0); with a clipWidth of 1000, tx becomes 0.1.
            rotationMatrix.mapPoints(pos)
            if (LogConfig.isLoggable(4)) {
                val msg = "applyTo absolute transX=$transX, transY=$transY bgRotation=${bgRotation}\uff0cwidthRatio=${widthRatio},heightRatio=${heightRatio}"
                Log.i("MaskView", msg)
                if (LogConfig.writeToLibLog) {
                    LogHelper.info("MaskView", msg)
                }
            }
            tx = pos[0] / clipWidth
            ty = pos[1] / clipHeight
            if (LogConfig.isLoggable(4)) {
                val msg =
                    "relative tx=${maskData.tx}" + "," + "ty=${maskData.ty}"
                Log.i("MaskView", msg)
                if (LogConfig.writeToLibLog) {
                    LogHelper.info("MaskView", msg)
                }
            }
            roundCornerDis = maskRoundCornerDis
            roundCornerWidthRate = maskRoundCornerRate
            rotation = maskRotation
        }
    }

    /**
     * Clamps to [minMaskHeight, maxMaskHeight] inclusive. With a minimum of 60 px, an input of 10
     * returns 60.
     */
    fun constraintMaskHeight(testMaskHeight: Int): Int {
        if (LogConfig.isLoggable(4)) {
            val msg = "method->constraintMaskHeight [testMaskHeight = $testMaskHeight]"
            Log.i("MaskView", msg)
            if (LogConfig.writeToLibLog) {
                LogHelper.info("MaskView", msg)
            }
        }
        return when {
            testMaskHeight <= minMaskHeight -> {
                minMaskHeight
            }
            testMaskHeight >= maxMaskHeight -> {
                maxMaskHeight
            }
            else -> {
                testMaskHeight
            }
        }
    }

    fun constraintMaskWidth(testMaskWidth: Int): Int {
        if (LogConfig.isLoggable(4)) {
            val msg = "method->constraintMaskWidth [testMaskWidth = $testMaskWidth]"
            Log.i("MaskView", msg)
            if (LogConfig.writeToLibLog) {
                LogHelper.info("MaskView", msg)
            }
        }
        return when {
            testMaskWidth <= minMaskWidth -> {
                minMaskWidth
            }
            testMaskWidth >= maxMaskWidth -> {
                maxMaskWidth
            }
            else -> {
                testMaskWidth
            }
        }
    }

    /**
     * Fills the fields from the clip and the background only; it does not redraw, which is why
     * bindMedia invalidates afterwards.
     */
    fun loadFromMediaInfo(curMediaInfo: MediaInfo) {
        val bgInfo = curMediaInfo.backgroundInfo
        val mask = curMediaInfo.maskData
        val previewWidth = PreviewSizes.previewWidth
        val previewSize = Point(PreviewSizes.previewWidth, PreviewSizes.previewHeight)
        val aspectRatio = PreviewSizes.getAspectRatio()
        val previewFrameSize = PreviewSizes.fitToPreviewArea(aspectRatio)
        val canvasSize = PreviewSizes.getCanvasSizeForRatio(aspectRatio)
        // Converts canvas units to preview pixels. A frame 540 wide on a canvas 1080 wide gives
        // 0.5, so a background transX of 200 moves the center by 100.
        val scale = previewFrameSize.x / canvasSize.x.toFloat()
        val bgTranslateX = bgInfo.transX * scale
        val bgTranslateY = bgInfo.transY * scale
        // x is added and y is subtracted, so a positive bgInfo.transY moves the center up on
        // screen; previewSize.x / 2 is integer division.
        val viewCenter = PointF(
            previewSize.x / 2 + bgTranslateX,
            previewSize.y / 2 - bgTranslateY
        )
        val size = PreviewSizes.getBackgroundSize(curMediaInfo)
        // size keeps the unscaled background size used for ratios, and only cropSize is scaled
        // below.
        val cropSize = PreviewSizes.getBackgroundSize(curMediaInfo)

        // apply the 2D transform scale to the crop size
        val trans2DInfo = curMediaInfo.transform2DInfo
        val values = trans2DInfo.values
        if (values != null) {
            // The values extension always returns three elements, so these read scaleX from index
            // 2 and scaleY from index 1; the fallback of 1 only applies to shorter arrays. A
            // scaleX of 1.5 makes a width of 720 into 1080.
            val scaleX = if (2 <= values.size - 1) {
                values[2]
            } else {
                1f
            }
            val scaleY = if (1 <= values.size - 1) {
                values[1]
            } else {
                1f
            }
            cropSize.x = (cropSize.x * scaleX).roundToInt()
            cropSize.y = (cropSize.y * scaleY).roundToInt()
        }

        // The reset comes first so the rotation does not add to the previous clip's angle; a pure
        // rotation is always invertible.
        rotationMatrix.reset()
        rotationMatrix.preRotate(bgInfo.rotation)
        rotationMatrix.invert(inverseMatrix)
        if (LogConfig.isLoggable(3)) {
            val msg =
                "clipSize=$size" + ", " + "clipCropSize=${cropSize}" + ", " + "bgRotation=${bgInfo.rotation}"
            Log.d("MaskView", msg)
            if (LogConfig.writeToLibLog) {
                LogHelper.debug("MaskView", msg)
            }
        }
        val maskCenter = floatArrayOf(
            mask.tx * size.x,
            mask.ty * size.y
        )
        // This rotates the stored center back by the background angle, so the view's own rotation
        // can be applied on top later. Example: with 90 degrees, (100, 0) becomes (0, -100).
        inverseMatrix.mapPoints(maskCenter)
        clipWidth = size.x
        clipHeight = size.y
        clipCropWidth = cropSize.x
        clipCropHeight = cropSize.y
        transX = maskCenter[0]
        transY = maskCenter[1]
        // toInt truncates, so the ratio can lose up to one pixel on each load.
        maskWidth = (mask.widthRatio * clipWidth).toInt()
        maskHeight = (mask.heightRatio * clipHeight).toInt()
        maskType = mask.type
        maskRotation = mask.rotation
        maskRoundCornerDis = mask.roundCornerDis
        maskRoundCornerRate = mask.roundCornerWidthRate
        // bgScale is only stored here; nothing in this view reads it.
        bgScale = bgInfo.scaleX
        bgRotation = bgInfo.rotation
        centerForMaskView.set(viewCenter)
    }

    /**
     * The shape types are clamped on both axes. MIRROR changes only its band height, which may
     * fall to 0, and LINE and TEXT are left unchanged.
     */
    fun scaleMaskSize(scaleFactor: Float) {
        var w = (baseWidth * scaleFactor).toInt()
        var h = (baseHeight * scaleFactor).toInt()
        when (maskType) {
            MaskType.RECT.typeId,
            MaskType.CIRCLE.typeId,
            MaskType.HEART.typeId,
            MaskType.STAR.typeId,
            -> {
                maskWidth = constraintMaskWidth(w)
                maskHeight = constraintMaskHeight(h)
            }
            MaskType.MIRROR.typeId -> {
                when {
                    h <= 0 -> {
                        h = 0
                    }
                    h >= maxMaskHeight -> {
                        h = maxMaskHeight
                    }
                }
                maskHeight = h
                // A band of height 0 stays at 0 under any factor, so growing restarts from 3 times
                // the factor. A factor of 1.5 gives roundToInt(4.5), which is 5.
                if (h == 0 && scaleFactor > 1f) {
                    maskHeight = (3 * scaleFactor).roundToInt()
                }
            }

        }
    }

    /**
     * Each highlight first resets all four paints to full alpha, then draws one element at half
     * alpha (128) and redraws.
     */
    fun highlightRoundCorner() {
        resetPaintAlpha()
        roundPaint.alpha = 128
        KeyboardUtils.refresh(this)
        invalidate()
    }

    fun highlightHeight() {
        resetPaintAlpha()
        heightPaint.alpha = 128
        KeyboardUtils.refresh(this)
        invalidate()
    }

    fun highlightMaskFrame() {
        resetPaintAlpha()
        KeyboardUtils.refresh(this)
        maskFramePaint.alpha = 128
        invalidate()
    }

    fun highlightWidth() {
        resetPaintAlpha()
        widthPaint.alpha = 128
        KeyboardUtils.refresh(this)
        invalidate()
    }

    /**
     * Rebuilds the outline in the given path, around centerPointF. If useRotation is false the
     * angle is 0, as onDraw uses it, because the view itself is rotated. A NONE type leaves the
     * path untouched.
     */
    fun refreshMaskPath(
        maskPath: Path,
        centerPointF: PointF,
        useRotation: Boolean,
    ) {
        if (LogConfig.isLoggable(4)) {
            val msg =
                "method->refreshMaskPath maskType=$maskType maskWidth: $maskWidth maskHeight: $maskHeight"
            Log.i("MaskView", msg)
            if (LogConfig.writeToLibLog) {
                LogHelper.info("MaskView", msg)
            }
        }
        // The angle is truncated to whole degrees: a maskRotation of 30.7 with a bgRotation of 10
        // gives 20.
        val rotation = if (useRotation) (maskRotation - bgRotation).toInt() else 0
        val extraHeight = if (useRotation) TimelineUtils.dpToPx(20f) else 0
        when {
            // Corner points are passed through MaskHelper.rotatePoint even when the angle is 0.
            // Unrotated, the line is two horizontal segments with a gap for the center circle;
            // rotated, it is a band 2*extraHeight tall.
            maskType == MaskType.LINE.typeId -> {
                val w = maskWidth
                val r = centerCircleRadius

                val leftTop = PointF(centerPointF.x - w, centerPointF.y - extraHeight)
                MaskHelper.rotatePoint(leftTop, centerPointF, rotation.toFloat())

                val rightTop = PointF(centerPointF.x + w, centerPointF.y - extraHeight)
                MaskHelper.rotatePoint(rightTop, centerPointF, rotation.toFloat())

                val rightBottom = PointF(centerPointF.x + w, centerPointF.y + extraHeight)
                MaskHelper.rotatePoint(rightBottom, centerPointF, rotation.toFloat())

                val leftBottom = PointF(centerPointF.x - w, centerPointF.y + extraHeight)
                MaskHelper.rotatePoint(leftBottom, centerPointF, rotation.toFloat())

                val rectLeft = PointF(centerPointF.x - r, centerPointF.y)
                MaskHelper.rotatePoint(rectLeft, centerPointF, rotation.toFloat())

                val rectRight = PointF(centerPointF.x + r, centerPointF.y)
                MaskHelper.rotatePoint(rectRight, centerPointF, rotation.toFloat())

                maskPath.reset()
                maskPath.moveTo(centerPointF.x, centerPointF.y)
                maskPath.addCircle(centerPointF.x, centerPointF.y, r.toFloat(), Path.Direction.CW)
                if (!useRotation) {
                    maskPath.moveTo(leftTop.x, centerPointF.y)
                    maskPath.lineTo(rectLeft.x, centerPointF.y)
                    maskPath.moveTo(rectRight.x, centerPointF.y)
                    maskPath.lineTo(rightTop.x, centerPointF.y)
                } else {
                    maskPath.moveTo(leftTop.x, leftTop.y)
                    maskPath.lineTo(rightTop.x, rightTop.y)
                    maskPath.lineTo(rightBottom.x, rightBottom.y)
                    maskPath.lineTo(leftBottom.x, leftBottom.y)
                }
            }
            // A rectangle 2*maskWidth wide and maskHeight tall. h / 2 is integer division, so a
            // height of 101 draws 100.
            maskType == MaskType.MIRROR.typeId -> {
                val w = maskWidth
                val h = maskHeight
                val r = centerCircleRadius

                val leftTop = PointF(centerPointF.x - w, centerPointF.y - h / 2)
                val rightTop = PointF(centerPointF.x + w, centerPointF.y - h / 2)
                val rightBottom = PointF(centerPointF.x + w, centerPointF.y + h / 2)
                val leftBottom = PointF(centerPointF.x - w, centerPointF.y + h / 2)

                maskPath.reset()
                maskPath.moveTo(leftTop.x, leftTop.y) // used for first point
                maskPath.lineTo(rightTop.x, rightTop.y)
                maskPath.lineTo(rightBottom.x, rightBottom.y)
                maskPath.lineTo(leftBottom.x, leftBottom.y)
                maskPath.lineTo(leftTop.x, leftTop.y)
                // The rotation is applied before the center circle is added, so only the frame is
                // rotated.
                if (rotation != 0) {
                    val matrix = Matrix()
                    matrix.setRotate(rotation.toFloat(), centerPointF.x, centerPointF.y)
                    maskPath.transform(matrix)
                }
                maskPath.moveTo(centerPointF.x, centerPointF.y) // used for circle
                maskPath.addCircle(centerPointF.x, centerPointF.y, r.toFloat(), Path.Direction.CW)
            }
            maskType == MaskType.RECT.typeId -> {
                val maskWidth = maskWidth
                val maskHeight = maskHeight
                val centerCircleRadius = centerCircleRadius
                val roundCornerRate = maskRoundCornerRate
                //draw rect
                val shortEdge = if (maskWidth > maskHeight) maskHeight else maskWidth
                val rect = RectF(
                    centerPointF.x - maskWidth / 2f,
                    centerPointF.y - maskHeight / 2f,
                    centerPointF.x + maskWidth / 2f,
                    centerPointF.y + maskHeight / 2f
                )
                //draw round corner
                maskPath.reset()
                // Example: for 200 by 100 with a rate of 0.5, the radius is 100 / 2 * 0.5 = 25; a
                // rate of 1 turns a square into a circle.
                maskPath.addRoundRect(
                    rect,
                    shortEdge / 2f * roundCornerRate,
                    shortEdge / 2f * roundCornerRate,
                    Path.Direction.CCW
                )

                if (rotation != 0) {
                    val matrix = Matrix()
                    matrix.setRotate(rotation.toFloat(), centerPointF.x, centerPointF.y)
                    maskPath.transform(matrix)
                }

                // draw rotation center circle
                maskPath.moveTo(centerPointF.x, centerPointF.y) // used for circle
                maskPath.addCircle(
                    centerPointF.x,
                    centerPointF.y,
                    centerCircleRadius.toFloat(),
                    Path.Direction.CW
                )
            }
            // The oval fits the maskWidth by maskHeight box; w / 2 and h / 2 are integer
            // divisions.
            maskType == MaskType.CIRCLE.typeId -> {
                val w = maskWidth
                val h = maskHeight
                val r = centerCircleRadius

                val rect = RectF(
                    centerPointF.x - w / 2,
                    centerPointF.y - h / 2,
                    centerPointF.x + w / 2,
                    centerPointF.y + h / 2
                )
                maskPath.reset()
                maskPath.addOval(rect, Path.Direction.CW)
                if (rotation != 0) {
                    val matrix = Matrix()
                    matrix.setRotate(rotation.toFloat(), centerPointF.x, centerPointF.y)
                    maskPath.transform(matrix)
                }

                maskPath.moveTo(centerPointF.x, centerPointF.y)
                maskPath.addCircle(
                    centerPointF.x,
                    centerPointF.y,
                    r.toFloat(),
                    Path.Direction.CW
                )
            }
            // Only maskWidth sets the heart's size; maskHeight is ignored. Two cubics run from the
            // top dip at w/3 above the center to the tip at w below it, first by the right side
            // and then back by the left.
            maskType == MaskType.HEART.typeId -> {
                val w = maskWidth
                val centerCircleRadius = centerCircleRadius
                maskPath.reset()

                val topLogic = PointF(centerPointF.x, centerPointF.y - 1f / 3 * w)
                MaskHelper.rotatePoint(topLogic, centerPointF, rotation.toFloat())
                maskPath.moveTo(topLogic.x, topLogic.y)
                val rPoint = PointF(centerPointF.x + 5f / 7 * w, centerPointF.y - 4f / 5 * w)
                MaskHelper.rotatePoint(rPoint, centerPointF, rotation.toFloat())
                val r11Point = PointF(centerPointF.x, centerPointF.y + w)
                MaskHelper.rotatePoint(r11Point, centerPointF, rotation.toFloat())
                val r2Point = PointF(centerPointF.x + 1.2307693f * w, centerPointF.y + 0.1f * w)
                MaskHelper.rotatePoint(r2Point, centerPointF, rotation.toFloat())
                maskPath.cubicTo(rPoint.x, rPoint.y, r2Point.x, r2Point.y, r11Point.x, r11Point.y)

                val lPoint = PointF(centerPointF.x - 1.2307693f * w, centerPointF.y + 0.1f * w)
                MaskHelper.rotatePoint(lPoint, centerPointF, rotation.toFloat())
                val l11Point = PointF(centerPointF.x, centerPointF.y - 1f / 3 * w)
                MaskHelper.rotatePoint(l11Point, centerPointF, rotation.toFloat())
                val l22Point = PointF(centerPointF.x - 5f / 7 * w, centerPointF.y - 4f / 5 * w)
                MaskHelper.rotatePoint(l22Point, centerPointF, rotation.toFloat())
                maskPath.cubicTo(lPoint.x, lPoint.y, l22Point.x, l22Point.y, l11Point.x, l11Point.y)

                maskPath.moveTo(centerPointF.x, centerPointF.y) // used for circle
                maskPath.addCircle(
                    centerPointF.x,
                    centerPointF.y,
                    centerCircleRadius.toFloat(),
                    Path.Direction.CW
                )
            }
            // Only maskWidth is used: five outer points at radius w/2 and five inner points at
            // w/4, each rotated about the center.
            maskType == MaskType.STAR.typeId -> {
                val w = maskWidth
                val r = centerCircleRadius

                val radius = w / 2f
                // outer vertices of the star
                val topList = arrayOfNulls<PointF>(5)
                for (i in 1..5) {
                    val x = centerPointF.x - radius * sin((1.2566371f * i).toDouble())
                    val y = centerPointF.y - radius * cos((1.2566371f * i).toDouble())
                    val star = PointF(x.toFloat(), y.toFloat())
                    MaskHelper.rotatePoint(star, centerPointF, rotation.toFloat())
                    topList[i - 1] = star
                }
                // inner vertices, half the radius and offset between the outer ones
                val innerRadius = radius * 0.5f
                val innerList = arrayOfNulls<PointF>(5)
                for (j in 1..5) {
                    val x = centerPointF.x - innerRadius *
                            sin((Math.PI / 2) + 1.2566371f * j - 0.9424777960769379)
                    val y = centerPointF.y - innerRadius *
                            cos((Math.PI / 2) + 1.2566371f * j - 0.9424777960769379)
                    val point = PointF(x.toFloat(), y.toFloat())
                    MaskHelper.rotatePoint(point, centerPointF, rotation.toFloat())
                    innerList[j - 1] = point
                }

                val startT = topList[0]
                if (startT != null) {
                    maskPath.reset()
                    maskPath.moveTo(startT.x, startT.y)
                    // The path goes from each outer point to its inner partner and then closes
                    // back to the first outer point; the first lineTo has zero length because the
                    // path already starts there.
                    for (k in 0..4) {
                        val p1 = topList[k]
                        val p2 = innerList[k]
                        if (p1 != null && p2 != null) {
                            maskPath.lineTo(p1.x, p1.y)
                            maskPath.lineTo(p2.x, p2.y)
                        }
                    }
                    maskPath.lineTo(startT.x, startT.y)

                    maskPath.moveTo(centerPointF.x, centerPointF.y)
                    maskPath.addCircle(
                        centerPointF.x,
                        centerPointF.y,
                        r.toFloat(),
                        Path.Direction.CW
                    )
                }
            }
            // A plain rectangle with no rotation and no center circle; the final moveTo only sets
            // the current point.
            maskType == MaskType.TEXT.typeId -> {
                val w = maskWidth
                val h = maskHeight

                maskPath.reset()
                maskPath.addRoundRect(
                    RectF(
                        centerPointF.x - w / 2f,
                        centerPointF.y - h / 2f,
                        centerPointF.x + w / 2f,
                        centerPointF.y + h / 2f
                    ), 0f, 0f, Path.Direction.CCW
                )
                maskPath.moveTo(centerPointF.x, centerPointF.y)
            }
        }


    }

    /**
     * Restores all four paints to full alpha and redraws.
     */
    fun resetPaintAlpha() {
        roundPaint.alpha = 255
        widthPaint.alpha = 255
        heightPaint.alpha = 255
        maskFramePaint.alpha = 255
        invalidate()
    }

    /**
     * NONE clears only the type and the translation; sizes and rotation keep their earlier values.
     */
    fun loadMaskData(maskData: MaskData, roundCornerFirst: Boolean) {
        if (maskData.type == MaskType.NONE.typeId) {
            maskType = MaskType.NONE.typeId
            // reset translation offset.
            transX = 0f
            transY = 0f
            invalidate()
            return
        }
        maskType = maskData.type
        maskRotation = maskData.rotation
        // If roundCornerFirst is false, the sizes and corner set earlier, for example by
        // loadFromMediaInfo, are kept.
        if (roundCornerFirst) {
            if (maskData.type == MaskType.LINE.typeId) {
                maskWidth = viewWidth
                maskHeight = maskWidth
            } else if (maskData.type == MaskType.MIRROR.typeId) {
                maskWidth = viewWidth
                maskHeight = clipCropHeight / 3
            } else if (maskData.type == MaskType.RECT.typeId) {
                // Example: a crop of 1080 by 1920 gives 540 for RECT, CIRCLE and STAR, 360 for
                // HEART, and 540 by 270 for TEXT, which has no minimum.
                maskWidth = max(min(clipCropWidth, clipCropHeight) / 2, minMaskWidth)
                maskHeight = maskWidth
            } else if (maskData.type == MaskType.CIRCLE.typeId) {
                maskWidth = max(min(clipCropWidth, clipCropHeight) / 2, minMaskWidth)
                maskHeight = maskWidth
            } else if (maskData.type == MaskType.HEART.typeId) {
                maskWidth = max(min(clipCropWidth, clipCropHeight) / 3, minMaskWidth)
                maskHeight = maskWidth
            } else if (maskData.type == MaskType.STAR.typeId) {
                maskWidth = max(min(clipCropWidth, clipCropHeight) / 2, minMaskWidth)
                maskHeight = maskWidth
            } else if (maskData.type == MaskType.TEXT.typeId) {
                maskWidth = min(clipCropWidth, clipCropHeight) / 2
                maskHeight = min(clipCropWidth, clipCropHeight) / 4
            }
            // New masks start with the smallest corner distance and a rate of 0, which means
            // square corners.
            maskRoundCornerDis = minMaskRoundCorner
            maskRoundCornerRate = 0f
        }
        invalidate()
    }

    /**
     * Adds adjustSize to the corner distance, clamps the result inclusively, and maps it linearly
     * to a rate from 0 to 1.
     */
    fun adjustRoundCorner(adjustSize: Int) {
        val testRoundCornetDis = maskRoundCornerDis + adjustSize
        when {
            testRoundCornetDis <= minMaskRoundCorner -> {
                maskRoundCornerDis = minMaskRoundCorner
                maskRoundCornerRate = 0f
            }
            testRoundCornetDis >= maxMaskHRoundCorner -> {
                maskRoundCornerDis = maxMaskHRoundCorner
                maskRoundCornerRate = 1f
            }
            else -> {
                maskRoundCornerDis = testRoundCornetDis
                // Example: with bounds of 30 and 150 px, a distance of 90 gives (90 - 30) / 120 =
                // 0.5.
                maskRoundCornerRate = (testRoundCornetDis - minMaskRoundCorner) * 1f /
                        (maxMaskHRoundCorner - minMaskRoundCorner)
            }
        }
        invalidate()
    }

    /**
     * The outline and handles are drawn unrotated around centerForMaskView; the view's pivot,
     * rotation and translation, set at the end, then place them on screen.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For NONE nothing is drawn, but the view's previous rotation and translation stay in
        // place.
        if (maskType == MaskType.NONE.typeId) {
            return
        }
        // The path is rebuilt on every frame from the current fields, so field changes only need
        // an invalidate to show.
        refreshMaskPath(maskPath, centerForMaskView, false)
        canvas.drawPath(maskPath, maskFramePaint)
        // draw horizontal bitmap
        if (maskType == MaskType.RECT.typeId || maskType == MaskType.CIRCLE.typeId) {
            // The width icon sits maskWidthIconDis to the right of the right edge. With a center x
            // of 540, a width of 400 and a gap of 30, its left edge is at 770.
            canvas.drawBitmap(
                maskHorizontalBmp,
                centerForMaskView.x + maskWidthIconDis + maskWidth / 2,
                centerForMaskView.y - maskHorizontalBmp.height / 2,
                widthPaint
            )
        }
        // draw vertical bitmap
        if (maskType == MaskType.RECT.typeId || maskType == MaskType.CIRCLE.typeId) {
            // The height icon sits the same gap above the top edge, with its bottom at that point.
            canvas.drawBitmap(
                maskVerticalBmp,
                centerForMaskView.x - maskVerticalBmp.width / 2,
                centerForMaskView.y - maskWidthIconDis - maskHeight / 2 - maskVerticalBmp.height,
                heightPaint
            )
        }
        // draw round bitmap
        if (maskType == MaskType.RECT.typeId) {
            // The corner icon moves toward the lower right as maskRoundCornerDis grows, so its
            // position also shows the corner amount.
            canvas.drawBitmap(
                roundCornerBmp,
                centerForMaskView.x + maskWidth / 2 + maskRoundCornerDis + cornerExtraSpace - roundCornerBmp.width,
                centerForMaskView.y + maskHeight / 2 + maskRoundCornerDis + cornerExtraSpace - roundCornerBmp.height / 2f,
                roundPaint
            )
        }
        // The view rotates by the same maskRotation - bgRotation that refreshMaskPath would use,
        // pivoting on the mask center.
        pivotX = centerForMaskView.x
        pivotY = centerForMaskView.y
        rotation = maskRotation - bgRotation
        translationX = transX
        translationY = transY
        if (LogConfig.isLoggable(4)) {
            val msg =
                "method->onDraw mCenterForMaskView: ${centerForMaskView.x}, ${centerForMaskView.y}"
            Log.i("MaskView", msg)
            if (LogConfig.writeToLibLog) {
                LogHelper.info("MaskView", msg)
            }
        }
        if (LogConfig.isLoggable(4)) {
            val msg =
                "method->onDraw rotation: $maskRotation bgRotation: $bgRotation translationX: $transX translationY: $transY"
            Log.i("MaskView", msg)
            if (LogConfig.writeToLibLog) {
                LogHelper.info("MaskView", msg)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measure specs are ignored: the view is always set to three screen widths by one
        // screen height.
        setMeasuredDimension(
            TimelineUtils.screenWidth() * 3,
            TimelineUtils.screenHeight()
        )
        if (LogConfig.isLoggable(4)) {
            val msg = "method->onMeasure"
            Log.i("MaskView", msg)
            if (LogConfig.writeToLibLog) {
                LogHelper.info("MaskView", msg)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (LogConfig.isLoggable(4)) {
            val msg = "method->onSizeChanged [w = $w, h = $h, oldw = $oldw, oldh = $oldh]"
            Log.i("MaskView", msg)
            if (LogConfig.writeToLibLog) {
                LogHelper.info("MaskView", msg)
            }
        }
        // This makes the laid-out width the default length for LINE and MIRROR masks created
        // afterwards in loadMaskData.
        viewWidth = w
    }

    /** Shows [mediaInfo]'s clip geometry and saved mask (the mask panel opens on it). */
    fun bindMedia(mediaInfo: MediaInfo) {
        // loadFromMediaInfo does not redraw, so this invalidates to show the new geometry.
        loadFromMediaInfo(mediaInfo)
        invalidate()
    }

    /** Writes the mask as the gestures left it into [maskData] (the clip's maskData). */
    fun updateMask(maskData: MaskData) {
        applyTo(maskData)
    }
}

/** The 2D transform's scales where loadFromMediaInfo reads them: index 1 = y, index 2 = x. */
private val com.synerix.android.media.editorbase.base.Transform2DInfo.values: FloatArray?
    get() = floatArrayOf(rotation.toFloat(), scaleY, scaleX)
