/*
 * Drives the crop screen's preview. A live window view (NvsLiveWindowExt) is scaled, rotated,
 * translated and mirrored beneath a cut rectangle (CutRectLayout), and these view properties are
 * kept in step with a CropState and a working MediaInfo. Sizes start from the container view
 * (lazySecond) minus an ITEM_SIZE margin on each side, pass through calcCutRectSize or
 * calcFullCutSize, and end up in the cut rect and the live window's layout params. Geometry checks
 * use getCornerPoints to build the transformed window's four corners and test the cut rect's
 * corners against them; rotateZ turns point-to-edge distances into a covering scale. getCropInfo
 * writes the state into the working Transform2DInfo, and reset reads it back and registers a
 * global layout listener.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import android.widget.RelativeLayout
import anim.AnimatorEndListener
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.Transform2DInfo
import com.synerix.android.media.editorbase.extradata.RatioInfo
import com.synerix.android.mvmaker.mveditor.data.RatioRepository
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.animation.GlobalLayoutDispatcher
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CutRectLayout
import com.meicam.sdk.NvsLiveWindowExt
import app.audio.SizeConstants
import effect.ClipEffectHelper
import app.util2.AppHelper
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt
import app.util.CommonUtils
import timeline.TimelineUtils

/**
 * Holds one crop session's views and transform state. The timeline holder and view model may be
 * null; when they are, timeline connection and seeking, the clip mirror effect and save-state
 * forwarding are skipped.
 */
class CropLiveWindowController(
    viewHolder: CropViewHolder,
    @JvmField val originalMediaInfo: MediaInfo,
    val timelineHolder: CropPreviewTimeline?,
    val editFragment: EditViewModel?,
    val useOriginalTransform: Boolean
) {
    /**
     * Stored as CropLazyBase; lazySecond is cast to RelativeLayout whenever the container size is
     * measured.
     */
    val viewHolder: CropLazyBase = viewHolder
    /** The preview timeline shown while cropping (the one passed in). */
    @JvmField val previewTimeline: CropPreviewTimeline? = timelineHolder
    var marker: CropMarker? = null
    /**
     * Cache for calcFullCutSize. Once set, later calls return it without re-reading any sizes, so
     * reset sets it to null before measuring again.
     */
    var cachedViewSize: PointF? = null
    var cropOffsetX: Int = 0
    var cropOffsetY: Int = 0
    /**
     * Window-relative center y minus screen-relative center y, set by initCenterPoint;
     * getCornerPoints adds it when includeOffset is true.
     */
    var liveWindowOffsetY: Int = 0
    var globalLayoutListener: GlobalLayoutDispatcher? = null

    /**
     * Marked volatile, so a write on one thread is visible to reads on other threads.
     */
    @Volatile
    @JvmField var pendingTransform: CropBounds? = null
    /**
     * Crop region in normalized -1..1 units from calcRegionData. getCropInfo turns it into eight
     * corner coordinates; when it is null, no region is produced.
     */
    var regionData: RectF? = null
    /**
     * getCropInfo writes into this copy's transform2DInfo and reset reads the crop state back from
     * it, leaving originalMediaInfo to supply only the initial ratio.
     */
    val workingMediaInfo: MediaInfo = originalMediaInfo.deepCopy()
    /**
     * Both lazies are resolved during construction, so the views must already be available when
     * the controller is built.
     */
    @JvmField val cutRectLayout: CutRectLayout = viewHolder.lazyFirst.value
    @JvmField val liveWindow: NvsLiveWindowExt = viewHolder.lazyThird.value
    /**
     * Starts at identity scale; scaleLiveWindow keeps scale and baseScale equal to the scale
     * applied to the view.
     */
    @JvmField val cropState: CropState = CropState().apply {
        this.scale = 1f
        this.baseScale = 1f
    }
    /**
     * Lower bound on the window scale in rotateZ. When calcMinScale returns -1, it has no effect
     * inside that max().
     */
    @JvmField var minScale: Float
    /**
     * Screen position of the live window's center, set by initCenterPoint; all corner geometry is
     * built around it.
     */
    val centerPoint: PointF
    var realScale: Float
    val transformListener: LiveWindowTransEndListener
    var ratioInfo: RatioInfo
    /**
     * Stays -1 until applyRatio stores the cut rect's width/height.
     */
    var aspectRatio: Float

    init {
        minScale = 1.0f
        centerPoint = PointF()
        realScale = minScale
        transformListener = LiveWindowTransEndListener(this)
        // The same choice between the original ratio and the repository default is made again at
        // the start of reset.
        ratioInfo =
            if (useOriginalTransform) originalMediaInfo.transform2DInfo.getRatio() else RatioRepository.getDefaultRatio()
        aspectRatio = -1f
    }

    /** Checks whether the cut rect stays fully inside the live window when its center is moved by the given offset. */
    fun isCutRectCovered(offsetX: Float, offsetY: Float): Boolean {
        // Tests a proposed drag. The candidate center is centerPoint minus the offset, so a center
        // of (500, 800) with an offset of (10, -20) is tested at (490, 820).
        val movedCenter = PointF()
        movedCenter.x = this.centerPoint.x - offsetX
        movedCenter.y = this.centerPoint.y - offsetY
        // Uses the view's current rotation and scaleX (the scale is uniform). includeOffset is
        // false, so the corners stay in the same screen coordinates as getLocationOnScreen.
        val corners = this.getCornerPoints(liveWindow.getRotation(), liveWindow.getScaleX(), movedCenter, false)
        val cornersLeftTop = corners[0]
        val cornersRightTop = corners[1]
        val cornersRightBottom = corners[2]
        val cornersLeftBottom = corners[3]
        val cutRectLocation = IntArray(2)
        this.cutRectLayout.getLocationOnScreen(cutRectLocation)
        // The cut rect is shrunk by 2px on each side, which absorbs the whole-pixel rounding of
        // the corners from rotateAndScalePoint.
        val inset = 2f
        val cut_left = this.cutRectLayout.getDrawRectViewLeft() + cutRectLocation[0] + inset
        val cut_top = this.cutRectLayout.getDrawRectViewTop() + cutRectLocation[1] + inset
        // Right equals left plus width minus twice the inset. For example, a left of 102 and a
        // width of 600 give a right of 698.
        val cut_right = this.cutRectLayout.getRectWidth() + cut_left - 2 * inset
        val cut_bottom = this.cutRectLayout.getRectHeight() + cut_top - 2 * inset
        val containsLeftTop = AppHelper.isPointInRect(
            cornersLeftTop,
            cornersRightTop,
            cornersRightBottom,
            cornersLeftBottom,
            PointF(cut_left, cut_top)
        )
        val containsRightTop = AppHelper.isPointInRect(
            cornersLeftTop,
            cornersRightTop,
            cornersRightBottom,
            cornersLeftBottom,
            PointF(cut_right, cut_top)
        )
        val containsRightBottom = AppHelper.isPointInRect(
            cornersLeftTop,
            cornersRightTop,
            cornersRightBottom,
            cornersLeftBottom,
            PointF(cut_right, cut_bottom)
        )
        val containsLeftBottom = AppHelper.isPointInRect(
            cornersLeftTop,
            cornersRightTop,
            cornersRightBottom,
            cornersLeftBottom,
            PointF(cut_left, cut_bottom)
        )
        // Every corner must be inside; a single corner outside the window returns false.
        return containsLeftTop && containsLeftBottom && containsRightTop && containsRightBottom
    }

    /** Rotates and scales the point around the pivot, then translates it. */
    fun mapPoint(point: PointF, pivot: PointF, scale: Float, rotation: Float, dx: Float, dy: Float) {
        val points = floatArrayOf(point.x, point.y)
        val matrix = Matrix()
        // Each setX call replaces the matrix instead of concatenating, so rotation, scale and
        // translation are applied one after another. For example, point (10,0), pivot (0,0), 90°,
        // scale 2 and dx 5 go (0,10), then (0,20), then (5,20).
        matrix.setRotate(rotation, pivot.x, pivot.y)
        matrix.mapPoints(points)
        matrix.setScale(scale, scale, pivot.x, pivot.y)
        matrix.mapPoints(points)
        matrix.setTranslate(dx, dy)
        matrix.mapPoints(points)
        point.x = points[0]
        point.y = points[1]
    }

    /**
     * Switches the cut rect to a ratio. The original ratio takes the video-fitting size and resets
     * realScale to 1; any other ratio is fitted into the container. The cut rect is then resized
     * and its width/height ratio locked, with -1 passed for the original ratio.
     */
    fun applyRatio(ratio: RatioInfo) {
        val cutRectSize: PointF
        if (ratio.isOriginal()) {
            // If calcFullCutSize returns null, a zero-size PointF is used, and aspectRatio below
            // becomes 0/0, which is NaN.
            cutRectSize = this.calcFullCutSize() ?: PointF()
            realScale = 1.0f
        } else {
            cutRectSize = this.calcCutRectSize(ratio)
        }
        // For example, a 900x1600 cut rect gives 0.5625.
        aspectRatio = cutRectSize.x * 1.0f / cutRectSize.y
        this.setCutRectSize(cutRectSize, "changeCutRectView")
        if (ratio.isOriginal()) {
            this.cutRectLayout.setWidthHeightRatio(-1.0f)
        } else {
            this.cutRectLayout.setWidthHeightRatio(cutRectSize.x * 1.0f / cutRectSize.y)
        }
        val level = 3
        if (CommonUtils.isLevelEnabled(level)) {
            val value = "apply realScale:$realScale"
            Log.d("VidmaLiveWindowExtra", value)
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("VidmaLiveWindowExtra", value)
            }
        }
        // The follow-up step carrying this controller and the new size is posted to the rect view,
        // so it runs after the current message rather than inline.
        this.cutRectLayout.getRectView().post(com.applovin.impl.sdk.DeferredAction(11, this, cutRectSize))
        // ratioInfo is assigned last, so getCropInfo reports the new ratio only after this call
        // returns.
        ratioInfo = ratio
    }

    /**
     * rotateZ passes the cut rect size here. realScale is reset to the new minimum along with
     * minScale.
     */
    fun updateMinScale(viewSize: PointF) {
        minScale = this.calcMinScale(viewSize)
        realScale = minScale
        val level = 2
        if (CommonUtils.isLevelEnabled(level)) {
            val value = "checkMinScale() > mMinLiveWindowScale =: $minScale"
            Log.v("VidmaLiveWindowExtra", value)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("VidmaLiveWindowExtra", value)
            }
        }
    }

    /**
     * Keeps a scale finite. NaN or infinity is logged and replaced by minScale. Other values are
     * bounded to [Float.MIN_VALUE, Float.MAX_VALUE], where Float.MIN_VALUE is the smallest
     * positive float, so zero or negative input becomes about 1.4e-45.
     */
    fun clampScale(rawScale: Float): Float {
        var clamped = rawScale
        if (java.lang.Float.isNaN(clamped) || java.lang.Float.isInfinite(clamped)) {
            CommonUtils.logError("VidmaLiveWindowExtra", CropFactory.FIX_SCALE_MESSAGE)
            // minScale may itself be -1 after calcMinScale, in which case the lower bound below
            // lifts it to Float.MIN_VALUE.
            clamped = minScale
        }
        if (clamped >= java.lang.Float.MAX_VALUE) clamped = java.lang.Float.MAX_VALUE
        if (clamped <= java.lang.Float.MIN_VALUE) clamped = java.lang.Float.MIN_VALUE
        return clamped
    }

    /**
     * Mirrors through the clip's transform effect: "Scale X" is set to -1 or 1 and the timeline is
     * seeked again so the preview redraws. The live window view itself is not flipped.
     */
    fun setMirror(enable: Boolean) {
        var isMirror = false
        val clip = this.timelineHolder
        if (clip != null) {
            val prevClip = clip.previewClip
            if (prevClip != null) {
                val scaleX = if (enable) -1.0 else 1.0
                val fx = ClipEffectHelper.getTransformFx(prevClip)
                if (fx != null) {
                    fx.setFloatVal("Scale X", scaleX)
                }
                val nvsTimeline = clip.timeline
                if (nvsTimeline != null) {
                    TimelineUtils.seekTimeline(-1L, nvsTimeline, 0)
                }
            }
            // flipped follows enable whenever the holder exists, even if previewClip is null and
            // no effect was changed; without a holder it is always false.
            if (enable) {
                isMirror = true
            }
        }
        cropState.flipped = isMirror
    }

    /**
     * Writes the controller state into the working copy's Transform2DInfo and returns that object.
     * The mirror is carried in the sign of scaleX: scale 1.2 with flipped set is stored as -1.2,
     * and reset reverses this with abs() and isFlipped().
     */
    fun getCropInfo(): Transform2DInfo {
        val data = this.workingMediaInfo.transform2DInfo.apply {
            this.resetOldDataFlag()
            this.setRatio(this@CropLiveWindowController.ratioInfo)
            this.setRatioValue(this@CropLiveWindowController.aspectRatio)
            this.setLiveWindowWidth(this@CropLiveWindowController.liveWindow.getWidth())
            this.setLiveWindowHeight(this@CropLiveWindowController.liveWindow.getHeight())
            this.setRealScale(this@CropLiveWindowController.realScale)
            this.setRotationZ(this@CropLiveWindowController.cropState.rotation.toFloat())
            val absScaleX = abs(this@CropLiveWindowController.cropState.scale)
            val newScaleX = if (this@CropLiveWindowController.cropState.flipped) -absScaleX else absScaleX
            this.setScaleX(newScaleX)
            this.setScaleY(this@CropLiveWindowController.cropState.baseScale)
            this.setTransX(this@CropLiveWindowController.cropState.pivotX)
            this.setTransY(this@CropLiveWindowController.cropState.pivotY)
            // Rotation Z receives the degrees and setRotation receives ratioIndex; reset reads
            // them back in the same pairing.
            this.setRotation(this@CropLiveWindowController.cropState.ratioIndex)
        }
        // Both factors are 1, so cropRect has the same values as regionData.
        val scaleArr = floatArrayOf(1.0f, 1.0f)
        var cropWidth: FloatArray? = null
        val region = this.regionData
        if (region != null) {
            val cropRect = RectF()
            cropRect.top = region.top * scaleArr[1]
            cropRect.bottom = region.bottom * scaleArr[1]
            cropRect.left = region.left * scaleArr[0]
            cropRect.right = region.right * scaleArr[0]
            val tl = this.timelineHolder
            if (tl != null) {
                val prevTimeline = tl.timeline
                val videoRes = if (prevTimeline != null) prevTimeline.getVideoRes() else null
                if (videoRes != null) {
                    val crop_w = cropRect.width() * videoRes.imageWidth.toFloat() / 2
                    // These values only feed the log. For example, region (-1, 1, 1, -1) with a
                    // 1080x1920 resolution gives a width() of 2, so cropW is 1080, and a height()
                    // of -2, which divided by -2 gives cropH 1920.
                    val crop_h = cropRect.height() * videoRes.imageHeight.toFloat() / -2
                    if (CommonUtils.isLevelEnabled(4)) {
                        val builder = com.mbridge.msdk.dycreator.baseview.a_2.r(
                            "method->getRegionData vw: ",
                            videoRes.imageWidth,
                            " vh: ",
                            videoRes.imageHeight,
                            " rectF: "
                        )
                        builder.append(cropRect)
                        builder.append(" mRegionData: ")
                        builder.append(this.regionData)
                        builder.append(" size: ")
                        com.mbridge.msdk.dycreator.baseview.a_2.x(builder, scaleArr[0], ",", scaleArr[1], " ratio: ")
                        val value = builder.append(this.ratioInfo)
                            .append(" cropW: ")
                            .append(crop_w)
                            .append(" cropH: ").append(crop_h).toString()
                        Log.i("VidmaLiveWindowExtra", value)
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("VidmaLiveWindowExtra", value)
                        }
                    }
                    // Region corners: left-top, right-top, right-bottom, left-bottom
                    cropWidth = FloatArray(8).also {
                        it[0] = cropRect.left
                        it[1] = cropRect.top
                        it[2] = cropRect.right
                        it[3] = cropRect.top
                        it[4] = cropRect.right
                        it[5] = cropRect.bottom
                        it[6] = cropRect.left
                        it[7] = cropRect.bottom
                    }
                }
            }
        }
        // Receives null when regionData is null, the holder or timeline is missing, or there is no
        // video resolution.
        data.setRegionData(cropWidth)
        val level = 2
        if (CommonUtils.isLevelEnabled(level)) {
            val value = "getCropInfo:" + data + " "
            Log.v("VidmaLiveWindowExtra", value)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("VidmaLiveWindowExtra", value)
            }
        }
        return data
    }

    /**
     * Fits the ratio inside the container minus the margin. The longer side is filled first and
     * the size shrinks if the other side overflows. With a 1000x1500 area, 16:9 gives 1000x562.5,
     * 9:16 gives 843.75x1500, and 1:1 gives 1000x1000.
     */
    fun calcCutRectSize(ratio: RatioInfo): PointF {
        val maxWidth =
            ((this.viewHolder.lazySecond
                .value as RelativeLayout).width - SizeConstants.ITEM_SIZE * 2).toFloat()
        val maxHeight =
            ((this.viewHolder.lazySecond
                .value as RelativeLayout).height - SizeConstants.ITEM_SIZE * 2).toFloat()
        val size = PointF()
        if (ratio.getWidth() > ratio.getHeight()) {
            size.x = maxWidth
            size.y = (maxWidth * ratio.getHeight()) / ratio.getWidth()
            if (size.y > maxHeight) {
                size.x = (maxHeight * ratio.getWidth()) / ratio.getHeight()
                size.y = maxHeight
            }
        } else if (ratio.getWidth() < ratio.getHeight()) {
            size.x = (maxHeight * ratio.getWidth()) / ratio.getHeight()
            size.y = maxHeight
            if (size.x > maxWidth) {
                size.x = maxWidth
                size.y = (maxWidth * ratio.getHeight()) / ratio.getWidth()
            }
            if (size.y > maxHeight) {
                size.y = maxHeight
                size.x = (maxHeight * ratio.getWidth()) / ratio.getHeight()
            }
        } else {
            size.x = maxWidth
            size.y = maxWidth
            // A square ratio uses the smaller of the two available sides.
            if (maxHeight < maxWidth) {
                size.x = maxHeight
                size.y = maxHeight
            }
        }
        return size
    }

    /**
     * Fits the video's resolution inside the container and caches the result. In a 1000x1500 area
     * (ratio 0.667), a 1920x1080 video (ratio 1.78) is width-bound at 1000x562.5, and a 1080x1920
     * video (ratio 0.5625) is height-bound at 843.75x1500.
     */
    fun calcFullCutSize(): PointF? {
        val cachedSize = this.cachedViewSize
        if (cachedSize != null) {
            return cachedSize
        }
        val clip = this.timelineHolder
        if (clip != null) {
            val timeline = clip.timeline
            val videoRes = if (timeline != null) timeline.getVideoRes() else null
            if (videoRes != null) {
                val size = PointF()
                val maxWidth =
                    ((this.viewHolder.lazySecond
                        .value as RelativeLayout).width - SizeConstants.ITEM_SIZE * 2).toFloat()
                val maxHeight =
                    ((this.viewHolder.lazySecond
                        .value as RelativeLayout).height - SizeConstants.ITEM_SIZE * 2).toFloat()
                val viewWidth = videoRes.imageWidth.toFloat()
                val ratioHeight = videoRes.imageHeight.toFloat()
                val timelineRatio = maxWidth * 1.0f / maxHeight
                val videoRatio = viewWidth * 1.0f / ratioHeight
                // Returns null without caching when either ratio is zero, so a later call can try
                // again after layout.
                if (timelineRatio == 0.0f || videoRatio == 0.0f) {
                    return null
                }
                if (videoRatio > timelineRatio) {
                    size.x = maxWidth
                    size.y = maxWidth * 1.0f / viewWidth * ratioHeight
                } else {
                    size.y = maxHeight
                    size.x = maxHeight * 1.0f / ratioHeight * viewWidth
                }
                // The first successful size is kept until reset clears it, even if the container
                // is later resized.
                this.cachedViewSize = size
                return size
            }
        }
        return null
    }

    fun calcMinScale(viewSize: PointF): Float {
        // Takes the larger of the two axis ratios so the scaled window covers the size on both
        // axes. For example, 900x900 on a 1000x800 window gives 0.9 and 1.125, so 1.125. A result
        // below 1 becomes -1: 600x600 gives 0.75, which returns -1.
        val widthScale = viewSize.x * 1.0f / this.liveWindow.getWidth()
        val heightScale = viewSize.y * 1.0f / this.liveWindow.getHeight()
        val minScale = if (widthScale < heightScale) heightScale else widthScale

        return if (minScale < 1.0f) -1.0f else minScale
    }

    /** Returns the live window corners after rotation and scaling, ordered clockwise starting from the visual top-left. */
    fun getCornerPoints(
        rotation: Float,
        scale: Float,
        centerPoint: PointF,
        includeOffset: Boolean
    ): ArrayList<PointF> {
        val topLeft = PointF()
        val bottomLeft = PointF()
        val topRight = PointF()
        val bottomRight = PointF()
        val halfWidth = (liveWindow.getWidth() * 1.0f) / 2.0f
        val halfHeight = (liveWindow.getHeight() * 1.0f) / 2.0f
        val corners = PointF()
        // Adding liveWindowOffsetY turns the screen-based centerPoint into the window-relative
        // center computed in initCenterPoint.
        corners.set(centerPoint.x, centerPoint.y + (if (includeOffset) this.liveWindowOffsetY else 0).toFloat())
        // The corners come from the unscaled view size; scale and rotation are then applied around
        // the center.
        topLeft.set(corners.x - halfWidth, corners.y - halfHeight)
        bottomLeft.set(corners.x - halfWidth, corners.y + halfHeight)
        topRight.set(corners.x + halfWidth, corners.y - halfHeight)
        bottomRight.set(corners.x + halfWidth, corners.y + halfHeight)
        rotateAndScalePoint(scale, rotation, topLeft, corners)
        rotateAndScalePoint(scale, rotation, bottomLeft, corners)
        rotateAndScalePoint(scale, rotation, topRight, corners)
        rotateAndScalePoint(scale, rotation, bottomRight, corners)
        val list = ArrayList<PointF>()
        // Kotlin's % keeps the sign, so -100 stays -100 and 370 becomes 10. This is why both
        // positive and negative ranges are listed.
        val angle = rotation % 360
        when {
            // For 90°, the original bottom-left corner rotates to the visual top-left, so the next
            // branch lists bottomLeft first. Each branch keeps the visual clockwise order that
            // isPointInRect receives.
            angle > -45.0f && angle <= 45.0f || angle > -360.0f && angle <= -315.0f -> {
                list.add(topLeft)
                list.add(topRight)
                list.add(bottomRight)
                list.add(bottomLeft)
            }
            angle > 45.0f && angle <= 135.0f || angle > -315.0f && angle <= -225.0f -> {
                list.add(bottomLeft)
                list.add(topLeft)
                list.add(topRight)
                list.add(bottomRight)
            }
            angle > 135.0f && angle <= 225.0f || angle > -225.0f && angle <= -135.0f -> {
                list.add(bottomRight)
                list.add(bottomLeft)
                list.add(topLeft)
                list.add(topRight)
            }
            angle > 225.0f && angle <= 315.0f || angle > -135.0f && angle <= -45.0f -> {
                list.add(topRight)
                list.add(bottomRight)
                list.add(bottomLeft)
                list.add(topLeft)
            }
            else -> {
                // Reached for angles in (315, 360) and for NaN; these use the same order as angles
                // near 0°.
                list.add(topLeft)
                list.add(topRight)
                list.add(bottomRight)
                list.add(bottomLeft)
            }
        }
        return list
    }

    /**
     * Restores the default view state, then reloads crop values from workingMediaInfo, reconnects
     * the timeline, sizes the window to fit the video, and replaces the global layout listener.
     * Many defaults set first are overwritten by the stored transform further down.
     */
    fun reset() {
        setWaiting(false)
        cropState.scale = 1f
        cropState.baseScale = 1f
        cropState.rotation = 0
        cropState.pivotX = 0f
        cropState.pivotY = 0f
        cropState.flipped = false
        cropState.ratioIndex = 0
        ratioInfo = if (useOriginalTransform) originalMediaInfo.transform2DInfo.getRatio() else RatioRepository.getDefaultRatio()
        liveWindow.setTranslationX(0f)
        liveWindow.setTranslationY(0f)
        liveWindow.setRotation(0f)
        // scaleLiveWindow also resets cropState.scale and baseScale to 1.
        scaleLiveWindow(1f, "")
        // Runs before cachedViewSize is cleared, so an original ratio here still uses any
        // previously cached fit.
        setLiveWindowRatio(ratioInfo)
        cachedViewSize = null
        aspectRatio = -1f
        // Reads the window's on-screen position as it is now, before the layout params below
        // change its size.
        initCenterPoint("reset")
        minScale = 1f
        // Uses the cut rect size set just above by setLiveWindowRatio.
        regionData = calcRegionData()
        realScale = 1f
        setMirror(cropState.flipped)
        if (CommonUtils.isLevelEnabled(3)) {
            Log.d("VidmaLiveWindowExtra", "apply reset realScale: " + "1")
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("VidmaLiveWindowExtra", "apply reset realScale: " + "1")
            }
        }
        // A one-element array lets the layout listener share a mutable flag with this call.
        val shouldApplyLayout = booleanArrayOf(false)
        cutRectLayout.setOnTransformListener(transformListener)
        connectTimeline()
        // From here the stored transform overwrites ratioInfo, aspectRatio, realScale and every
        // cropState field. cropOffsetX/Y take the stored live window width and height.
        val info = workingMediaInfo.transform2DInfo
        ratioInfo = info.getRatio()
        aspectRatio = info.getRatioValue()
        realScale = info.getRealScale()
        cropState.rotation = info.getRotationZ().toInt()
        cropState.scale = abs(info.getScaleX())
        cropState.baseScale = info.getScaleY()
        cropState.pivotX = info.getTransX()
        cropState.pivotY = info.getTransY()
        cropState.flipped = info.isFlipped()
        cropState.ratioIndex = info.getRotation()
        cropOffsetX = info.getLiveWindowWidth()
        cropOffsetY = info.getLiveWindowHeight()
        // The cache was cleared above, so this measures the container and video resolution again.
        val fullSize = this.calcFullCutSize()
        if (fullSize != null) {
            this.setCutRectSize(fullSize, "OnGlobalLayoutListener")
            val params = liveWindow.layoutParams
            params.width = fullSize.x.toInt()
            params.height = fullSize.y.toInt()
            liveWindow.layoutParams = params
        }
        // The previous listener is removed first, so repeated resets do not stack listeners on the
        // view tree.
        globalLayoutListener?.let { cutRectLayout.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = GlobalLayoutDispatcher(1, this, shouldApplyLayout)
        val l = globalLayoutListener
        val viewTreeObserver = cutRectLayout.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(l)
    }

    fun initCenterPoint(reason: String) {
        // For example, a screen position of (40, 300) and a 1000x800 view give a center of (540,
        // 700). A window y of 200 then gives liveWindowOffsetY = 200 + 400 - 700 = -100.
        val screenPos = intArrayOf(0, 0)
        val windowPos = intArrayOf(0, 0)
        liveWindow.getLocationOnScreen(screenPos)
        liveWindow.getLocationInWindow(windowPos)
        this.centerPoint.set(
            (screenPos[0].toFloat()) + (liveWindow.getWidth() * 1.0f) / 2.0f,
            (screenPos[1].toFloat()) + (liveWindow.getHeight() * 1.0f) / 2.0f
        )
        val level = 2
        if (CommonUtils.isLevelEnabled(level)) {
            val value =
                "initLiveWindowCenterPoint() : mCenterPoint = " + this.centerPoint + ", mLiveWindow.width:" + this.liveWindow.getWidth() + " from :" + reason
            Log.v("VidmaLiveWindowExtra", value)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("VidmaLiveWindowExtra", value)
            }
        }
        this.liveWindowOffsetY =
            (windowPos[1].toFloat() + (liveWindow.getHeight() * 1.0f) / 2.0f - this.centerPoint.y).toInt()
    }

    fun animateTo(
        targetScale: Float,
        targetTransX: Float,
        targetTransY: Float,
        targetRotation: Float,
        onEnd: Function0<Unit?>
    ) {
        // Animates scale, translation and rotation together over 250 ms. scaleY starts from
        // scaleX, which relies on the uniform scale kept by scaleLiveWindow.
        val view = liveWindow
        val sx = view.getScaleX()
        val tx = view.getTranslationX()
        val ty = view.getTranslationY()
        val rot = view.getRotation()
        // When nothing would change, onEnd runs at once and the animation and waiting flags are
        // cleared without starting an animator.
        if ((sx == targetScale && targetTransX == tx && targetTransY == ty && targetRotation == rot)) {
            onEnd.invoke()
            cutRectLayout.setOnAnimation(false)
            setWaiting(false)
            return
        }
        // Waiting is set before the animator starts; onEnd is handed to the end listener.
        setWaiting(true)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", sx, targetScale),
            PropertyValuesHolder.ofFloat("scaleY", sx, targetScale),
            PropertyValuesHolder.ofFloat("translationX", tx, targetTransX),
            PropertyValuesHolder.ofFloat("translationY", ty, targetTransY),
            PropertyValuesHolder.ofFloat("rotation", rot, targetRotation)
        )
        animator.setDuration(250L)
        animator.addListener(AnimatorEndListener(this, onEnd))
        animator.start()
    }

    fun setWaiting(waiting: Boolean) {
        // Also forwards the flag to the view model's isSaveEnabled when editFragment is present.
        this.cutRectLayout.setOnWaiting(waiting)
        editFragment?.isSaveEnabled?.i(waiting)
    }

    fun connectTimeline() {
        // Binds the timeline to the live window. The ready flag is consumed once: the first
        // connection seeks to startTimeUs * 1000 and clears it, and later connections go through
        // seekTimeline(-1L, timeline, 0).
        val tl = this.timelineHolder
        if (tl != null) {
            val timeline = tl.timeline
            if (timeline != null) {
                tl.streamingContext
                    .connectTimelineWithLiveWindowExt(timeline, this.liveWindow)
                if (tl.ready) {
                    tl.ready = false
                    TimelineUtils.seekTimelineTo(timeline, tl.startTimeUs * 1000)
                } else {
                    TimelineUtils.seekTimeline(-1L, timeline, 0)
                }
            }
        }
    }

    /**
     * Rotates the live window to the given degree and computes the scale that keeps
     * the cut rect covered by the rotated live window.
     */
    fun rotateZ(degree: Int, isApply: Boolean) {
        if (CommonUtils.isLevelEnabled(2)) {
            val value = coil.fetch.d_2.g("rotateZVideo :degree = ", degree, "VidmaLiveWindowExtra")
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("VidmaLiveWindowExtra", value)
            }
        }
        val degreeRef = Ref.IntRef()
        degreeRef.element = degree
        // Values beyond ±360 are reduced, so 450 becomes 90; exactly ±360 is kept and becomes 0 at
        // % 360.
        if (abs(degree) > 360) {
            degreeRef.element = degreeRef.element % 360
        }
        val currentScale = cropState.scale
        val rotation = degreeRef.element.toFloat()
        val angle = rotation % 360
        // Near 90° and 270° the half extents swap. A 1000x800 window at 90° gets floatRatioW 400
        // and floatRatioH 500.
        var swapAxes =
            (angle > 45.0f && angle <= 135.0f) || (angle > 225.0f && angle <= 315.0f) || (angle > -315.0f && angle <= -225.0f) || (angle > -135.0f && angle <= -45.0f)
        val vw = if (swapAxes) this.liveWindow.getHeight() else this.liveWindow.getWidth()
        val floatRatioW = vw * 1.0f / 2.0f
        val floatRatioH =
            (if (swapAxes) this.liveWindow.getWidth() else this.liveWindow.getHeight()) * 1.0f / 2.0f
        val corners =
            this.getCornerPoints(
                rotation,
                currentScale,
                this.centerPoint,
                true
            )
        val cornersLeftTop = corners[0]
        val cornersRightTop = corners[1]
        val cornersRightBottom = corners[2]
        val cornersLeftBottom = corners[3]
        val cutRectLocation = intArrayOf(0, 0)
        this.cutRectLayout.getLocationOnScreen(cutRectLocation)
        val cut_left = this.cutRectLayout.getDrawRectViewLeft() + cutRectLocation[0]
        val cut_top = this.cutRectLayout.getDrawRectViewTop() + cutRectLocation[1]
        val cut_right = this.cutRectLayout.getRectWidth() + cut_left
        val cut_bottom = this.cutRectLayout.getRectHeight() + cut_top
        val leftTopPodLine = PointF(cut_left, cut_top)
        val isContainsLeftTop = AppHelper.isPointInRect(
            cornersLeftTop,
            cornersRightTop,
            cornersRightBottom,
            cornersLeftBottom,
            leftTopPodLine
        )
        // Distances from the cut rect's top-left corner to the window's visual top and left edges.
        val dLeftTop = pointToLineDistance(leftTopPodLine, cornersLeftTop, cornersRightTop)
        val dLeftBottom = pointToLineDistance(leftTopPodLine, cornersLeftTop, cornersLeftBottom)
        // Scale needed to cover corners outside the live window
        var requiredScale = 1.0
        // Scale allowed while all corners stay inside the live window
        var anotherScale = -1.0
        // An outside corner needs (d + half·scale)/half: half 500, scale 1 and overshoot 50 give
        // 1.1. An inside corner allows shrinking to (half·scale − d)/half: d 100 gives 0.8. NaN
        // distances skip the corner.
        if (!dLeftTop.isNaN() && !dLeftBottom.isNaN()) {
            if (!isContainsLeftTop) {
                if (rotation == 0.0f) {
                    requiredScale = if (dLeftTop > dLeftBottom) {
                        (dLeftTop + floatRatioH * currentScale) / floatRatioH
                    } else {
                        (dLeftBottom + floatRatioW * currentScale) / floatRatioW
                    }
                } else if (!(dLeftTop > dLeftBottom)) {
                    requiredScale = (dLeftTop + floatRatioH * currentScale) / floatRatioH
                } else {
                    requiredScale = (dLeftBottom + floatRatioW * currentScale) / floatRatioW
                }
            } else {
                anotherScale =
                    if (if (rotation == 0.0f) !(dLeftTop > dLeftBottom) else dLeftTop > dLeftBottom) {
                        (floatRatioW * currentScale - dLeftBottom) / floatRatioW
                    } else {
                        (floatRatioH * currentScale - dLeftTop) / floatRatioH
                    }
            }
        }
        val rightTopRightPod = PointF(cut_right, cut_top)
        val isContainsRightTop = AppHelper.isPointInRect(
            cornersLeftTop,
            cornersRightTop,
            cornersRightBottom,
            cornersLeftBottom,
            rightTopRightPod
        )
        val dRightTopRight = pointToLineDistance(rightTopRightPod, cornersRightTop, cornersRightBottom)
        val dRightTopLeft = pointToLineDistance(rightTopRightPod, cornersRightTop, cornersLeftTop)
        // cornerScale holds the latest outside-corner estimate, and requiredScale is raised to the
        // largest one after each corner.
        var cornerScale: Double
        if (!dRightTopRight.isNaN() && !dRightTopLeft.isNaN()) {
            if (!isContainsRightTop) {
                cornerScale = if (dRightTopRight > dRightTopLeft) {
                    (dRightTopLeft + floatRatioH * currentScale) / floatRatioH
                } else {
                    (dRightTopRight + floatRatioW * currentScale) / floatRatioW
                }
            } else {
                val temp = if (dRightTopRight < dRightTopLeft) {
                    (floatRatioH * currentScale - dRightTopRight) / floatRatioH
                } else {
                    (floatRatioW * currentScale - dRightTopLeft) / floatRatioW
                }
                // anotherScale keeps the largest of the per-corner shrink limits; -1 means no
                // limit has been recorded yet.
                if (anotherScale < 0.0 || !(anotherScale > temp)) {
                    anotherScale = temp
                }
                cornerScale = requiredScale
            }
        } else {
            cornerScale = requiredScale
        }
        if (requiredScale < cornerScale) {
            requiredScale = cornerScale
        }
        val rightBottomRightPod = PointF(cut_right, cut_bottom)
        val isContainsRightBottom = AppHelper.isPointInRect(
            cornersLeftTop,
            cornersRightTop,
            cornersRightBottom,
            cornersLeftBottom,
            rightBottomRightPod
        )
        val dRightBottomRight = pointToLineDistance(rightBottomRightPod, cornersRightBottom, cornersLeftBottom)
        val dRightBottomLeft = pointToLineDistance(rightBottomRightPod, cornersRightBottom, cornersRightTop)
        if (!dRightBottomRight.isNaN() && !dRightBottomLeft.isNaN()) {
            if (!isContainsRightBottom) {
                cornerScale = if (dRightBottomRight < dRightBottomLeft) {
                    (dRightBottomRight + floatRatioH * currentScale) / floatRatioH
                } else {
                    (dRightBottomLeft + floatRatioW * currentScale) / floatRatioW
                }
            } else {
                val temp = if (dRightBottomLeft < dRightBottomRight) {
                    (floatRatioH * currentScale - dRightBottomLeft) / floatRatioH
                } else {
                    (floatRatioW * currentScale - dRightBottomRight) / floatRatioW
                }
                if (anotherScale < 0.0 || !(anotherScale > temp)) {
                    anotherScale = temp
                }
            }
        }
        if (requiredScale < cornerScale) {
            requiredScale = cornerScale
        }
        val leftTopLeftPod = PointF(cut_left, cut_bottom)
        val isContainsLeftBottom = AppHelper.isPointInRect(
            cornersLeftTop,
            cornersRightTop,
            cornersRightBottom,
            cornersLeftBottom,
            leftTopLeftPod
        )
        val dLeftBottomLeft = pointToLineDistance(leftTopLeftPod, cornersLeftTop, cornersLeftBottom)
        val dLeftBottomRight = pointToLineDistance(leftTopLeftPod, cornersLeftBottom, cornersRightBottom)
        if (!dLeftBottomLeft.isNaN() && !dLeftBottomRight.isNaN()) {
            if (!isContainsLeftBottom) {
                cornerScale = if (dLeftBottomLeft < dLeftBottomRight) {
                    (dLeftBottomLeft + floatRatioW * currentScale) / floatRatioW
                } else {
                    (dLeftBottomRight + floatRatioH * currentScale) / floatRatioH
                }
            } else {
                val temp = if (dLeftBottomLeft < dLeftBottomRight) {
                    (floatRatioW * currentScale - dLeftBottomLeft) / floatRatioW
                } else {
                    (floatRatioH * currentScale - dLeftBottomRight) / floatRatioH
                }
                if (anotherScale < 0.0 || !(anotherScale > temp)) {
                    anotherScale = temp
                }
            }
        }
        if (requiredScale < cornerScale) {
            requiredScale = cornerScale
        }
        // If any corner is outside, or the shrink limit is not above requiredScale, requiredScale
        // is used.
        if (!isContainsLeftBottom || !isContainsLeftTop || !isContainsRightTop || !isContainsRightBottom || !(anotherScale > requiredScale)) {
            anotherScale = requiredScale
        }
        if (CommonUtils.isLevelEnabled(2)) {
            val value = "currentScale: " + currentScale + ", computeScale : " + anotherScale +
                    " \uff0cmMinLiveWindowScale : " + this.minScale
            Log.v("VidmaLiveWindowExtra", value)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("VidmaLiveWindowExtra", value)
            }
        }
        // The result never drops below the current scale or minScale. For example, 0.9 with
        // current 1.0 and minScale -1 gives 1.0.
        val newScale = max(max(anotherScale.toFloat(), currentScale), this.minScale)
        // isApply sets scale and rotation directly, then recomputes minScale from the cut rect and
        // refreshes the layout.
        if (isApply) {
            this.scaleLiveWindow(newScale, "rotateZVideo")
            // degreeRef is already within ±360; % 360 maps ±360 to 0.
            val appliedRotation = degreeRef.element % 360 * 1.0f
            this.liveWindow.setRotation(appliedRotation)
            cropState.rotation = appliedRotation.toInt()
            val newMinScale = PointF(cutRectLayout.getRectWidth(), cutRectLayout.getRectHeight())
            this.updateMinScale(newMinScale)
            cutRectLayout.refresh()
        } else {
            val val_scale = Ref.FloatRef()
            val_scale.element = clampScale(newScale)
            val currDegree = degreeRef.element
            // At multiples of 90° the scale is taken straight from the cut rect over the window
            // size, and vScaled cancels out. A 900x900 rect on a 1000x800 window at 90° gives
            // 900/800 and 900/1000, so 1.125; this result can be below the current scale.
            if (currDegree % 90 == 0) {
                val vScaled = liveWindow.getScaleX() // width scale
                val curWidth = liveWindow.getWidth() * vScaled
                val curHeight = liveWindow.getHeight() * vScaled
                swapAxes = (abs(currDegree) == 90 || abs(currDegree) == 270)
                val scaledWidth = cutRectLayout.getRectWidth() * vScaled / (if (swapAxes) curHeight else curWidth)
                val scaledHeight = cutRectLayout.getRectHeight() * vScaled / (if (swapAxes) curWidth else curHeight)
                val_scale.element = clampScale(max(scaledWidth, scaledHeight))
            }
            // Animates back to zero translation at the new rotation; the end action receives
            // degreeRef, this controller and the chosen scale.
            this.animateTo(val_scale.element, 0.0f, 0.0f, degreeRef.element.toFloat(), RotateAction(degreeRef, this, val_scale))
        }
    }

    fun scaleLiveWindow(scale: Float, reason: String) {
        val level = 2
        if (CommonUtils.isLevelEnabled(level)) {
            val value = "scaleLiveWindow :" + scale + ", from:" + reason
            Log.v("VidmaLiveWindowExtra", value)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("VidmaLiveWindowExtra", value)
            }
        }
        // After this call, cropState.scale and baseScale equal the clamped value applied to both
        // view axes.
        val scale1 = this.clampScale(scale)
        this.liveWindow.setScaleX(scale1)
        this.liveWindow.setScaleY(scale1)
        cropState.scale = scale1
        cropState.baseScale = scale1
        this.liveWindow.invalidate()
        if (CommonUtils.isLevelEnabled(level)) {
            val value = "scaleLiveWindow : mLiveWindow.scaleX = " + this.liveWindow.getScaleX()
            Log.v("VidmaLiveWindowExtra", value)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("VidmaLiveWindowExtra", value)
            }
        }
    }

    fun setCutRectSize(size: PointF, reason: String) {
        // Only the size is changed; the ratio lock is set separately by callers.
        this.cutRectLayout.getRectView().setRectSize(size.x, size.y)
        val level = 2
        if (CommonUtils.isLevelEnabled(level)) {
            val value =
                "setCutRectViewSize() where:" + reason + ", size.x = " + size.x + ", size.y = " + size.y
            Log.v("VidmaLiveWindowExtra", value)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("VidmaLiveWindowExtra", value)
            }
        }
    }

    fun setLiveWindowRatio(modelInfo: RatioInfo) {
        // Gives the live window's layout params and the cut rect the same size, truncated to whole
        // pixels for the layout. A null size leaves both unchanged. Unlike applyRatio, aspectRatio
        // and ratioInfo are not touched.
        val value: PointF?
        if (modelInfo.isOriginal()) {
            value = this.calcFullCutSize()
        } else {
            value = this.calcCutRectSize(modelInfo)
        }
        value?.let {

            val params = liveWindow.getLayoutParams()
            params.width = value.x.toInt()
            params.height = value.y.toInt()
            liveWindow.setLayoutParams(params)

            this.setCutRectSize(value, "setLiveWindowRatio")
            if (modelInfo.isOriginal()) {
                this.cutRectLayout.setWidthHeightRatio(-1.0f)
            } else {
                this.cutRectLayout.setWidthHeightRatio((1.0f * value.x) / value.y)
            }
        }
    }

    fun calcRegionData(): RectF {
        // Cut rect sizes are truncated to ints before the ratios are compared.
        val width = this.cutRectLayout.getRectWidth().toInt()
        val height = this.cutRectLayout.getRectHeight().toInt()
        val liveWidth = this.liveWindow.getWidth()
        val liveHeight = this.liveWindow.getHeight()
        val data = RectF()
        // In normalized units with top positive, the relatively wider shape fills its axis. A
        // 1000x1000 cut on a 1000x800 window (1 ≤ 1.25) gives top 1 and right 0.8; a 1000x500 cut
        // (2) gives right 1 and top 0.625.
        val liveWindowRatio = liveWidth * 1.0f / liveHeight
        val cutRatio = width * 1.0f / height
        if (cutRatio > liveWindowRatio) {
            data.right = 1f
            data.left = -1f
            data.top = liveWindowRatio / cutRatio
            data.bottom = -data.top
        } else {
            data.top = 1f
            data.bottom = -1f
            data.right = cutRatio / liveWindowRatio
            data.left = -data.right
        }
        return data
    }

    companion object {
        /** Distance from the point to the line through the two line points, using Heron's formula. */
        @JvmStatic
        fun pointToLineDistance(point: PointF, lineStart: PointF, lineEnd: PointF): Double {
            // Measures the distance to the infinite line through the two points. Example: point
            // (0,3) and line (-4,0)–(4,0) give sides 5, 8 and 5, s = 9, area = √(9·4·1·4) = 12,
            // and distance 24/8 = 3.
            val startX = lineStart.x
            val startY = lineStart.y
            val endX = lineEnd.x
            val endY = lineEnd.y
            val pointX = point.x
            val pointY = point.y
            val lineDx = startX - endX
            val lineDy = startY - endY
            val lineLength = sqrt(lineDy * lineDy + lineDx * lineDx)
            val startDx = startX - pointX
            val startDy = startY - pointY
            val startDistance = sqrt(startDy * startDy + startDx * startDx)
            val endDx = endX - pointX
            val endDy = endY - pointY
            val endDistance = sqrt(endDy * endDy + endDx * endDx)
            val endDist = endDistance.toDouble()
            var distance = 0.0
            // Returns 0 when the point is within 1e-6 of either endpoint; for a line of near-zero
            // length it returns the distance to the start point.
            if (!(endDist <= 1e-06)) {
                val startDist = startDistance.toDouble()
                if (!(startDist <= 1e-06)) {
                    val length = lineLength.toDouble()
                    if (length <= 1e-06) {
                        distance = startDist
                    } else {
                        val halfPerimeter = ((startDistance + lineLength + endDistance) / 2).toDouble()
                        // For nearly collinear points, float rounding can make this product
                        // slightly negative, which gives NaN; rotateZ checks for NaN.
                        val area = sqrt(
                            (halfPerimeter - endDist) * ((halfPerimeter - startDist) * ((halfPerimeter - length) * halfPerimeter))
                        )
                        if (lineLength > 0.0f) {
                            distance = 2 * area / length
                        }
                    }
                }
            }
            return distance
        }

        /**
         * Maps a corner of the untransformed live window to the screen: rotated by degree and
         * scaled around center (rotateAndScalePoint), then moved by the live window's
         * translation (transX, transY).
         */
        @JvmStatic
        fun transformPoints(
            controller: CropLiveWindowController, point: PointF, center: PointF,
            scale: Float, degree: Int, transX: Float, transY: Float
        ) {
            rotateAndScalePoint(scale, degree.toFloat(), point, center)
            point.x += transX
            point.y += transY
        }

        /** Rotates and scales the point around the pivot and rounds it to whole pixels. */
        @JvmStatic
        fun rotateAndScalePoint(scale: Float, rotation: Float, point: PointF, pivot: PointF) {
            val points = floatArrayOf(point.x, point.y)
            val matrix = Matrix()
            matrix.setRotate(rotation, pivot.x, pivot.y)
            matrix.mapPoints(points)
            matrix.setScale(scale, scale, pivot.x, pivot.y)
            matrix.mapPoints(points)
            // There is no translation here, unlike mapPoint; the rounding means corner comparisons
            // work on whole pixels.
            point.x = Math.round(points[0]).toFloat()
            point.y = Math.round(points[1]).toFloat()
        }
    }
}
