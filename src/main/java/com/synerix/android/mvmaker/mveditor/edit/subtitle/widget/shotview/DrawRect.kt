/*
 * Draws the selection frame over the video preview and turns touches on it into selection and
 * transform gestures. A caller pushes the frame's four vertices, sub-paths, video size and an
 * integer mode through setDrawRect or setStrategyMode, and each call forwards them to the draw
 * strategies built by DrawRectDrawerFactory; onDraw then paints those strategies in list order.
 * onTouchEvent switches snapping on once a drag or two-finger spread passes the touch slop, builds
 * the gesture chain on the first touch, and passes events to a GestureDispatchCenter. On a
 * qualifying tap, selectObject asks the DrawRectHandler2 for a caption, sticker,
 * picture-in-picture clip or video clip under the finger, in an order set by the handler's mode.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw.BoundsSnapStrategy
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw.ControlBtnStrategy
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRectDrawerFactory
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw.SnapGuideDrawer
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture.CenterGestureStrategy
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture.WatermarkGestureListener
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture.DragSnapGestureStrategy
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture.GestureDispatchCenter
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture.RotateGestureStrategy
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.IsFirstTapLogger
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper
import com.meicam.sdk.NvsAnimatedSticker
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimelineCaption
import core.BeatPosition
import i2.ErrorReporter
import kotlin.math.abs
import kotlin.math.sqrt
import drawing.CaptionDrawable
import drawing.DrawHost
import drawing.SelectAction

class DrawRect(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet, 0) {

    /**
     * Called from onSizeChanged after every size change, so the owner can recompute the frame for
     * the new view size.
     */
    var mOnSizeChangeListener: ShotCompletionListener? = null

    /*边框的顶点*/
    private val rectPoints = arrayListOf<PointF>()

    /*子路径*/
    private val subPoints = arrayListOf<List<PointF>>()

    /**
     * Kept with subPoints so setStrategyMode can replay the last sub-paths to the strategies
     * without the caller resending them.
     */
    private var subPointsIndex = 0

    //视频尺寸（高，宽）
    private var videoSize = BeatPosition(0, 0)

    /*当前绘制模式*/
    private var strategyMode = ShotMode.IdleMode
    /**
     * When true, onTouchEvent hands the event to View's default handling and skips all slop
     * tracking, gesture setup and dispatch.
     */
    var disableTouchEvent = false
    /**
     * Mirrors the last setMoving argument; it keeps the slop checks in onTouchEvent from calling
     * setMoving(true) again on every move event.
     */
    private var isMoving = false

    //是否选中了可移动对象
    private var hasObjectSelected = false

    /**
     * Created on the first touch that finds a DrawHost strategy. setDrawRect and setStrategyMode
     * only give it item sizes from calls made after it exists.
     */
    private var transformGesture: DragSnapGestureStrategy? = null

    // 是否能够绘制
    private var drawEnabled = true

    init {
        oj.b_2.p0(10f)
    }

    /**
     * Built on first use and kept for the life of the view, so its selection, tap state and
     * callbacks carry across touch streams.
     */
    private val gestureDispatchCenter by lazy {
        GestureDispatchCenter()
    }

    /**
     * Invokes the factory once for this view; every method here reads the same strategies list
     * from it.
     */
    private val mCurDrawStrategy by lazy {
        DrawRectDrawerFactory(this)()
    }

    /**
     * Holds the latest single-finger ACTION_DOWN position, the origin for the slop check in
     * ACTION_MOVE.
     */
    private val downEventPointF by lazy {
        PointF(0f, 0f)
    }

    /**
     * System touch slop in pixels for this device, the distance a finger must travel before a
     * touch counts as a move.
     */
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    /** Hides the rect while a panel covers the preview (it keeps its place in the layout). */
    fun hide() {
        visibility = INVISIBLE
    }

    /**
     * Reverses hide.
     */
    fun show() {
        visibility = VISIBLE
    }

    /**
     * Sets the delete, duplicate and edit buttons on the first CaptionDrawable strategy only, and
     * redraws once that strategy is found; with no such strategy nothing changes and nothing is
     * redrawn.
     */
    fun setHighlighted(highlighted: Boolean) {
        for (item in mCurDrawStrategy.strategies) {
            if (item is CaptionDrawable) {
                (item as ControlBtnStrategy).apply {
                    deleteVisible = highlighted
                    duplicateVisible = highlighted
                    editVisible = highlighted
                }
                invalidate()
                break
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * While active, a tap that ends on no control button does not run selectObject, so the current
     * selection stays.
     */
    fun enableGestureDispatch() {
        gestureDispatchCenter.gestureActive = true
    }

    fun disableGestureDispatch() {
        gestureDispatchCenter.gestureActive = false
    }

    /**
     * When false, onTouchEvent still tracks moving state but does no dispatch or selection for any
     * event.
     */
    fun setGestureSelectionEnabled(enabled: Boolean) {
        gestureDispatchCenter.clickEnabled = enabled
    }

    fun isGestureSelectionEnabled(): Boolean {
        return gestureDispatchCenter.clickEnabled
    }

    /**
     * Takes the frame's vertices, the video size as (width, height), and the sub-paths, then
     * pushes them all to every draw strategy. Only the first four points are kept, so a non-empty
     * list must hold at least four; extra points are ignored. An empty or null list is only
     * logged, and the previous geometry stays.
     */
    fun setDrawRect(
        points: ArrayList<PointF>?,
        mode: Int,
        videoSize: BeatPosition<Int, Int>,
        subPointsIndex: Int,
        subPaths: List<*>,
    ) {
        if (points == null || points.isEmpty()) {
            CommonUtils.logError("DrawRect") {
                "method->setDrawRect error points is null or empty mode: $mode"
            }
        } else {
            // The old vertices are dropped only on this non-empty path, so onDraw's four-point
            // check keeps passing after the first valid call.
            rectPoints.clear()
            rectPoints.let {
                it.add(points[0])
                it.add(points[1])
                it.add(points[2])
                it.add(points[3])
            }
            // The pair is (width, height), as getFittedSize gives it. The reads below and in
            // setStrategyMode rely on that order.
            this.videoSize = videoSize
            val width = videoSize.first
            val height = videoSize.second
            if (CommonUtils.isLoggable(4)) {
                val s = "method->setDrawRect videoHeight: $height videoWidth: $width mode: $mode"
                Log.i("DrawRect", s)
                if (CommonUtils.logToFile) {
                    LogHelper.writeLog("DrawRect", s)
                }
            }
            // The strategies receive points, sub-paths and mode before their video sizes;
            // setStrategyMode follows the same order.
            val mCurDrawStrategy = mCurDrawStrategy
            mCurDrawStrategy.updatePoints(rectPoints)
            // Both branches clear first, so each call replaces the stored sub-paths rather than
            // adding to them.
            if (subPaths.isEmpty()) {
                this.subPoints.clear()
            } else {
                subPoints.clear()
                for (subPath in subPaths) {
                    // Each element is cast without a check; a sub-path of another type fails only
                    // when it is later read as a list of points.
                    subPoints.add(subPath as List<PointF>)
                }
            }
            this.subPointsIndex = subPointsIndex
            mCurDrawStrategy.updateSubPaths(subPointsIndex, subPaths)
            mCurDrawStrategy.updateMode(mode)
            for (item in mCurDrawStrategy.strategies) {
                item.videoWidth = width
                item.videoHeight = height
            }
            // Null until the first touch builds it; after that it gets the item size here as well.
            transformGesture?.let {
                it.itemHeight = this.videoSize.second
                it.itemWidth = this.videoSize.first
            }
        }
    }

    /**
     * Called with false on every finger down and up, and with true once a gesture passes the slop;
     * snap bounds and guide lines are drawn only while this is true.
     */
    fun setMoving(moving: Boolean) {
        isMoving = moving
        for (i in mCurDrawStrategy.strategies) {
            if (i is BoundsSnapStrategy) {
                i.enabled = moving
            }
        }
        for (i in mCurDrawStrategy.strategies) {
            if (i is SnapGuideDrawer) {
                i.enabled = moving
            }
        }
        invalidate()
    }

    fun setStrategyMode(strategyMode: ShotMode) {
        // Setting the same mode again does nothing, so nothing is re-pushed to the strategies even
        // if the geometry has changed since.
        if (this.strategyMode == strategyMode) {
            return
        }
        if (CommonUtils.isLoggable(4)) {
            val s = "method->updateStrategyMode curStateMode: ${this.strategyMode.name}"
            Log.i("DrawRect", s)
            if (CommonUtils.logToFile) {
                LogHelper.writeLog("DrawRect", s)
            }
        }
        this.strategyMode = strategyMode
        // Turns the shot mode into the integer mode that updateMode also receives from
        // setDrawRect: for example TextMode gives 0 and PipMode gives 7, while IdleMode and any
        // other mode give -1.
        val mode = when (strategyMode) {
            ShotMode.VideoMode -> 3
            ShotMode.TextMode -> 0
            ShotMode.StickerMode -> 2
            ShotMode.PipMode -> 7
            else -> -1
        }
        val mCurDrawStrategy = mCurDrawStrategy
        // Replays the stored vertices, sub-paths and video size so the strategies redraw for the
        // new mode without a new setDrawRect call.
        mCurDrawStrategy.updatePoints(rectPoints)
        mCurDrawStrategy.updateSubPaths(subPointsIndex, subPoints)
        mCurDrawStrategy.updateMode(mode)
        val width = videoSize.first
        val height = videoSize.second
        for (item in mCurDrawStrategy.strategies) {
            item.videoWidth = width
            item.videoHeight = height
        }
        transformGesture?.let {
            it.itemHeight = videoSize.second
            it.itemWidth = videoSize.first
        }
    }

    /**
     * Compares against the first ControlBtnStrategy only, then writes every ControlBtnStrategy;
     * the redraw happens only when that first one changes. With no such strategy the state reads
     * as false, and asking for true changes nothing.
     */
    fun setInteractive(interactive: Boolean) {
        var curInteractive = false
        for (item in mCurDrawStrategy.strategies) {
            if (item is ControlBtnStrategy) {
                curInteractive = item.visible
                break
            }
        }
        if (curInteractive != interactive) {
            mCurDrawStrategy.strategies.forEach {
                if (it is ControlBtnStrategy) {
                    it.visible = interactive
                }
            }
            invalidate()
        }
    }

    /** Whether the control buttons are shown (read from the first ControlBtnStrategy). */
    fun isInteractive(): Boolean {
        for (item in mCurDrawStrategy.strategies) {
            if (item is ControlBtnStrategy) {
                return item.visible
            }
        }
        return false
    }

    /**
     * Both guards skip drawing entirely: one when setDrawRectVisible(false) hid the frame, one
     * until setDrawRect has stored four vertices.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!drawEnabled) {
            // 不能显示，直接忽略绘制
            return
        }
        if (rectPoints.size != 4) {
            return
        }
        val mCurDrawStrategy = mCurDrawStrategy
        // Strategies paint in list order, so a later strategy draws over an earlier one.
        mCurDrawStrategy.strategies.forEach { it.draw(canvas) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (CommonUtils.isLoggable(4)) {
            val s = "method->onSizeChanged w:$w h:$h oldw: $oldw oldh: $oldh"
            Log.i("DrawRect", s)
            if (CommonUtils.logToFile) {
                LogHelper.writeLog("DrawRect", s)
            }
        }
        mOnSizeChangeListener?.onComplete()
    }

    /**
     * Returns true on every path except the disabled one, so the view keeps receiving the rest of
     * each touch stream.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (disableTouchEvent) {
            return super.onTouchEvent(event)
        }
        val centerPoint = PointF()
        // The center is the midpoint of the diagonal from vertex 0 to vertex 2; for example (0, 0)
        // and (100, 50) give (50, 25). Without four vertices it stays at (0, 0).
        if (rectPoints.size == 4) {
            centerPoint.x = (rectPoints[0].x + rectPoints[2].x) / 2
            centerPoint.y = (rectPoints[0].y + rectPoints[2].y) / 2
        }
        // Setup runs while no gesture strategy exists; if no strategy is a DrawHost the result
        // stays null and setup is tried again on the next touch.
        if (gestureDispatchCenter.gestureStrategy == null) {
            gestureDispatchCenter.gestureStrategy = run {
                if (mCurDrawStrategy.strategies.any { it is DrawHost }) {
                    // The drag strategy wraps the center gesture, and the rotate strategy wraps
                    // the drag strategy together with the control-button strategy, all inside a
                    // WatermarkGestureListener that becomes the dispatch target.
                    val centerGesture = CenterGestureStrategy(this)
                    transformGesture = DragSnapGestureStrategy(
                        this,
                        mCurDrawStrategy.strategies.find { it is DrawHost } as DrawHost,
                        centerGesture
                    )
                    val controlBtn =
                        mCurDrawStrategy.strategies.find { it is ControlBtnStrategy } as CaptionDrawable?
                    WatermarkGestureListener(
                        RotateGestureStrategy(controlBtn, transformGesture),
                        context
                    )
                } else null
            }
            // Set only during this setup, so the selected item is whichever CaptionDrawable came
            // first in the strategies at that moment.
            gestureDispatchCenter.selectedItem =
                mCurDrawStrategy.strategies.find { it is CaptionDrawable } as CaptionDrawable?
        }
        if (event.pointerCount == 1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downEventPointF.set(event.x, event.y)
                    setMoving(false)
                    // True when the finger lands on a control button or some object is already
                    // selected; only then can the move branch below switch snapping on.
                    hasObjectSelected = (gestureDispatchCenter.run {
                        var hasSelectedObj = false
                        // 判断有无选中对象
                        val selectedTag = selectedTag
                        if (hasSelectedButton(
                                downEventPointF.x,
                                downEventPointF.y
                            ) || selectedTag != null
                        ) {
                            hasSelectedObj = true
                        } else {
                            selectedItemCallback?.let { selectedItem ->
                                hasSelectedObj = when (selectedTag) {
                                    is NvsTimelineCaption -> {
                                        if (ErrorReporter.isValidVertices(selectedTag.boundingRectangleVertices)) {
                                            val mapPointsToView =
                                                (selectedItem as DrawRectHandler2).mapPointsToView(
                                                    selectedTag.boundingRectangleVertices
                                                )
                                            ErrorReporter.isPointInside(
                                                downEventPointF.x.toInt(),
                                                downEventPointF.y.toInt(),
                                                mapPointsToView
                                            )
                                        } else false
                                    }
                                    is NvsAnimatedSticker -> {
                                        if (ErrorReporter.isValidVertices(selectedTag.boundingRectangleVertices)) {
                                            val mapPointsToView =
                                                (selectedItem as DrawRectHandler2).mapPointsToView(
                                                    selectedTag.boundingRectangleVertices
                                                )
                                            ErrorReporter.isPointInside(
                                                downEventPointF.x.toInt(),
                                                downEventPointF.y.toInt(),
                                                mapPointsToView
                                            )
                                        } else false
                                    }
                                    is VideoClipFrame -> selectedTag.hitTest(downEventPointF)
                                    else -> false
                                }
                            }
                        }
                        hasSelectedObj
                    }.also {
                        if (CommonUtils.isLoggable(4)) {
                            val s = "method->hasObjectSelected result: $it"
                            Log.i("GestureDispatchCenter", s)
                            if (CommonUtils.logToFile) {
                                LogHelper.writeLog("GestureDispatchCenter", s)
                            }
                        }
                    })
                }
                // Starts moving when either axis passes the slop; with a slop of 24 px, a down at
                // (100, 100) and a move to (110, 130) give dy = 30 > 24.
                MotionEvent.ACTION_MOVE -> {
                    if (!isMoving && hasObjectSelected && (abs(
                            downEventPointF.x - event.x
                        ) > touchSlop || abs(
                            downEventPointF.y - event.y
                        ) > touchSlop)
                    ) {
                        setMoving(true)
                    }
                }
                // Ending the stream clears both flags so the next ACTION_DOWN starts a fresh hit
                // test.
                MotionEvent.ACTION_UP -> {
                    setMoving(false)
                    hasObjectSelected = false
                }
            }
        } else if (event.pointerCount == 2) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> setMoving(false)
                // Uses the distance between the two fingers; for fingers at (0, 0) and (30, 40) it
                // is 50, which turns moving on for any slop under 50.
                MotionEvent.ACTION_MOVE -> {
                    if (!isMoving) {
                        val dx = event.getX(0) - event.getX(1)
                        val dy = event.getY(0) - event.getY(1)
                        val distance = sqrt((dy * dy + dx * dx).toDouble())

                        if (distance.toFloat() > touchSlop) {
                            setMoving(true)
                        }
                    }
                }
                MotionEvent.ACTION_UP -> setMoving(false)
            }
        }

        val pointerCount = event.pointerCount
        gestureDispatchCenter.run {
            // Only one- and two-finger events reach dispatch, and only while selection is enabled;
            // anything else is logged as an error and dropped.
            if (pointerCount <= 2 && clickEnabled) {
                if (pointerCount == 1) {
                    when (event.action) {
                        // The time and point recorded here are read later on the same stream:
                        // downPoint is the position selectObject hit-tests on finger up.
                        MotionEvent.ACTION_DOWN -> {
                            // 开始点按时间
                            lastDownTime = System.currentTimeMillis()
                            // 开始点位置
                            downPoint.set(event.x, event.y)
                            // 分发事件
                            dispatchEvent(pointerCount, centerPoint, event)
                            // 是否需要屏幕点击
                            tapEnabled = true
                        }
                        // Each move or up recomputes whether the stream still counts as a tap, so
                        // a drag clears tapEnabled before ACTION_UP arrives.
                        MotionEvent.ACTION_MOVE -> tapEnabled = isTapGesture(event)
                        else -> {
                            tapEnabled = isTapGesture(event)
                            multiFingerActive = false
                        }
                    }
                } else {
                    // A second finger cancels the tap, so a pinch never ends in a selection.
                    tapEnabled = false
                }
                if (tapEnabled && event.action == MotionEvent.ACTION_UP) {
                    // A tap on a control button of the selected object goes to the gesture chain
                    // and does not change the selection.
                    if (selectedTag != null && hasSelectedButton(event.x, event.y)) {
                        dispatchEvent(pointerCount, centerPoint, event)
                    } else if (!gestureActive) {
                        // 非会员点中水印时不做对象选择
                        if (AppSettings.isVip(true) || !WatermarkHelper.isWatermarkTouched(downPoint)) {
                            var selectedObject: Any? = null
                            selectedItemCallback?.let {
                                selectedObject = selectObject(it as DrawRectHandler2, downPoint)
                            }
                            // A tap that selects nothing ends any zoom in progress on the listener
                            // set through setOnTouchListener.
                            if (selectedObject == null) shotView?.onZoomEnd()
                            val selectedTag = selectedTag
                            // Tapping the already selected object again hands the tap to the
                            // gesture chain instead of reselecting it.
                            if (selectedTag != null && selectedTag == selectedObject) {
                                dispatchEvent(pointerCount, centerPoint, event)
                            } else {
                                this.selectedTag = selectedObject
                            }
                        }
                    }
                    val hasSelected = selectedTag != null
                    if (CommonUtils.isLoggable(4)) {
                        val s = "method->onTouchEvent has selected object : $hasSelected"
                        Log.i("GestureDispatchCenter", s)
                        if (CommonUtils.logToFile) {
                            LogHelper.writeLog("GestureDispatchCenter", s)
                        }
                    }
                } else if (!tapEnabled && selectedTag != null) {
                    dispatchEvent(pointerCount, centerPoint, event)
                }
            } else {
                CommonUtils.logError("GestureDispatchCenter") {
                    "method->onTouchEvent 多指触摸事件暂未适配，当前指触摸数量$pointerCount"
                }
            }
        }
        return true
    }

    // 根据点击位置按当前模式选择对象，返回选中的对象
    private fun selectObject(handler: DrawRectHandler2, curPoint: PointF): Any? {
        if (CommonUtils.isLoggable(4)) {
            val s = "method->selectObject mode: ${handler.mode}"
            Log.i("DrawRectHandler", s)
            if (CommonUtils.logToFile) {
                LogHelper.writeLog("DrawRectHandler", s)
            }
        }
        // The current caption and compound caption are copied to pending and last slots before any
        // search, so the prior selection stays reachable after the new one replaces it.
        val captionHandler = handler.captionHandler
        captionHandler.pendingCaption = captionHandler.currentCaption
        val compoundCaptionHandler = handler.compoundCaptionHandler
        compoundCaptionHandler.lastCompoundCaption = compoundCaptionHandler.compoundCaption
        // Restricted selection looks only for captions and stickers; captions are searched first
        // and the first hit returns, so a caption wins over a sticker at the same point, and a
        // miss clears the selection and hides the frame.
        if (handler.restrictedSelection) {
            if (handler.isNoneMode() || handler.isCreatingMode()) {
                val caption = handler.captionHandler.findCaptionAt(curPoint, true)
                if (caption != null) {
                    handler.selectCaption(caption)
                    // Listeners are copied to an array first, so a listener may add or remove
                    // listeners during the callback without disturbing this loop.
                    for (listener in handler.listeners.toTypedArray()) {
                        listener.onObjectSelected(caption)
                    }
                    handler.mDrawRect.setDrawRectVisible(true)
                    return caption
                }
            }
            if (handler.isNoneMode() || handler.isStickerOrVideoMode()) {
                val sticker = handler.stickerHandler.findStickerAt(curPoint)
                if (sticker != null) {
                    handler.selectSticker(sticker)
                    for (listener in handler.listeners.toTypedArray()) {
                        listener.onObjectSelected(sticker)
                    }
                    handler.mDrawRect.setDrawRectVisible(true)
                    return sticker
                }
            }
            handler.clearSelection()
            handler.mDrawRect.setDrawRectVisible(false)
            return null
        }
        // With no mode set, the search order is compound caption index, caption, compound caption
        // at the point, picture-in-picture clip, then video clip; the first hit wins.
        if (handler.isNoneMode()) {
            // A hit on an existing compound caption only notifies onTextSelected and returns it,
            // without reselecting it or changing the strategy mode.
            if (handler.compoundCaptionHandler.hasCaption() &&
                handler.compoundCaptionHandler.findCaptionIndexAt(curPoint) != -1
            ) {
                for (listener in handler.listeners.toTypedArray()) {
                    listener.onTextSelected(handler.compoundCaptionHandler.compoundCaption)
                }
                return handler.compoundCaptionHandler.compoundCaption
            }
            val caption = handler.captionHandler.findCaptionAt(curPoint, false)
            // The compound caption search runs only when no plain caption is under the point.
            val compoundCaption = if (caption == null) {
                handler.compoundCaptionHandler.findCaptionAt(curPoint)
            } else {
                null
            }
            if (caption != null || compoundCaption != null) {
                val fx: NvsFx? = caption ?: compoundCaption
                if (caption != null) {
                    handler.selectCaption(caption)
                } else if (compoundCaption != null) {
                    handler.selectCompoundCaption(compoundCaption)
                }
                handler.mDrawRect.setStrategyMode(ShotMode.TextMode)
                handler.updateDrawRect()
                for (listener in handler.listeners.toTypedArray()) {
                    listener.onObjectSelected(fx)
                }
                return fx
            }
            val pipClip = handler.pipHandler.pickClip(handler.pipClip, curPoint)
            if (pipClip != null) {
                handler.selectPip(pipClip)
                handler.mDrawRect.setStrategyMode(ShotMode.PipMode)
                handler.updateDrawRect()
                for (listener in handler.listeners.toTypedArray()) {
                    listener.onObjectSelected(pipClip)
                }
                return pipClip
            }
            val videoClip = handler.videoFrameHandler.pickClip(handler.videoClip, curPoint)
            // Missing or placeholder clips count as a miss and hide the frame instead of being
            // selected.
            if (videoClip == null || DrawRectHandler2.isMissingOrPlaceholder(videoClip)) {
                handler.mDrawRect.setDrawRectVisible(false)
                return null
            }
            // The flag defaults to true and is cleared after the first report, so only the first
            // video tap after install reports true.
            val isFirstTap = AppPrefs.getBoolean("is_first_tap_video", true)
            com.google.common.base.m_2.l0("ve_3_12_gesture_video_tap", IsFirstTapLogger(isFirstTap))
            if (isFirstTap) {
                AppPrefs.putBoolean("is_first_tap_video", false)
            }
            handler.selectVideoFrame(videoClip)
            handler.mDrawRect.setStrategyMode(ShotMode.VideoMode)
            handler.updateDrawRect()
            for (listener in handler.listeners.toTypedArray()) {
                listener.onObjectSelected(videoClip)
            }
            // Runs after the listeners are notified, so they still see the clip before resetChange
            // is called.
            videoClip.resetChange()
            return videoClip
        } else if (handler.isCreatingMode()) {
            if (handler.compoundCaptionHandler.hasCaption() &&
                handler.compoundCaptionHandler.findCaptionIndexAt(curPoint) != -1
            ) {
                for (listener in handler.listeners.toTypedArray()) {
                    listener.onTextSelected(handler.compoundCaptionHandler.compoundCaption)
                }
                return handler.compoundCaptionHandler.compoundCaption
            }
            val caption = handler.captionHandler.findCaptionAt(curPoint, false)
            val compoundCaption = if (caption == null) {
                handler.compoundCaptionHandler.findCaptionAt(curPoint)
            } else {
                null
            }
            if (caption == null && compoundCaption == null) {
                handler.mDrawRect.setDrawRectVisible(false)
                return null
            }
            val selected: NvsFx? = caption ?: compoundCaption
            if (caption != null) {
                handler.selectCaption(caption)
            } else if (compoundCaption != null) {
                handler.selectCompoundCaption(compoundCaption)
            }
            handler.updateDrawRect()
            for (listener in handler.listeners.toTypedArray()) {
                listener.onObjectSelected(selected)
            }
            return selected
        } else if (handler.isStickerOrVideoMode()) {
            val sticker = handler.stickerHandler.findStickerAt(curPoint)
            if (sticker == null) {
                handler.mDrawRect.setDrawRectVisible(false)
                return null
            }
            handler.selectSticker(sticker)
            handler.updateDrawRect()
            for (listener in handler.listeners.toTypedArray()) {
                listener.onObjectSelected(sticker)
            }
            return sticker
        } else if (handler.isPipMode()) {
            val pipClip = handler.pipHandler.pickClip(handler.pipClip, curPoint)
            if (pipClip == null) {
                handler.mDrawRect.setDrawRectVisible(false)
                return null
            }
            handler.selectPip(pipClip)
            handler.mDrawRect.setStrategyMode(ShotMode.PipMode)
            handler.updateDrawRect()
            for (listener in handler.listeners.toTypedArray()) {
                listener.onObjectSelected(pipClip)
            }
            return pipClip
        } else if (handler.isScaleRotateMode()) {
            val pipClip = handler.pipHandler.pipClip
            if (pipClip == null) {
                handler.mDrawRect.setDrawRectVisible(false)
                return null
            }
            handler.selectPip(pipClip)
            handler.mDrawRect.setStrategyMode(ShotMode.PipMode)
            handler.updateDrawRect()
            for (listener in handler.listeners.toTypedArray()) {
                listener.onObjectSelected(pipClip)
            }
            return pipClip
        } else if (handler.mode != 3) {
            handler.clearSelection()
            handler.mDrawRect.setDrawRectVisible(false)
            return null
        } else {
            val videoClip = handler.videoFrameHandler.pickClip(handler.videoClip, curPoint)
            if (videoClip == null || DrawRectHandler2.isMissingOrPlaceholder(videoClip)) {
                handler.mDrawRect.setDrawRectVisible(false)
                return null
            }
            val isFirstTap = AppPrefs.getBoolean("is_first_tap_video", true)
            com.google.common.base.m_2.l0("ve_3_12_gesture_video_tap", IsFirstTapLogger(isFirstTap))
            if (isFirstTap) {
                AppPrefs.putBoolean("is_first_tap_video", false)
            }
            handler.selectVideoFrame(videoClip)
            handler.updateDrawRect()
            for (listener in handler.listeners.toTypedArray()) {
                listener.onObjectSelected(videoClip)
            }
            videoClip.resetChange()
            return videoClip
        }
    }

    /** Shows or hides the rect (as setDrawRectVisible). */
    fun setVisible(visible: Boolean) = setDrawRectVisible(visible)

    /**
     * Only gates drawing: touches are still handled while the frame is hidden.
     */
    fun setDrawRectVisible(visible: Boolean) {
        this.drawEnabled = visible
        this.invalidate()
    }

    /**
     * Takes a ShotGestureListener, so it is an overload and does not set View's own
     * OnTouchListener; the listener receives onZoomEnd when a tap selects nothing.
     */
    fun setOnTouchListener(listener: ShotGestureListener?) {
        gestureDispatchCenter.shotView = listener
    }

    fun setSelectAction(selectAction: SelectAction?) {
        // The action is cast to DrawRectHandler2 when a tap reaches selectObject and when a down
        // event is hit-tested.
        gestureDispatchCenter.selectedItemCallback = selectAction
    }

    /**
     * Replaces the dispatch center's selection directly, which decides whether later drags and
     * button taps are dispatched to the gesture chain.
     */
    fun setSelectedObject(selectedObject: Any?) {
        gestureDispatchCenter.selectedTag = selectedObject
    }

}
