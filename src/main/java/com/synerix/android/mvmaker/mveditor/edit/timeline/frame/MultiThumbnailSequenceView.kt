/*
 * Paints a clip as a row of square-cropped thumbnail tiles, one per thumbnailWidth of view width,
 * and draws only tiles whose index is in the visible range. setData or a width change rebuilds
 * thumbnailTasks with evenly spaced time values, and updateVisibleRange turns the local visible
 * rect into firstIndex..lastIndex, invalidating when the range moves. onDraw reads each visible
 * tile from the generator's cache; on a miss it draws the last painted bitmap and queues a
 * request, and it cancels requests for tiles that left the range. onIconReady invalidates when a
 * visible task finishes. The callback is set on attach and the generator released on detach.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.updateLayoutParams
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.edit.timeline.RankVideoClipView
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackGestureListener
import com.meicam.sdk.NvsIconGenerator
import com.vidma.editor.R
import gesture.GestureHelper
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import app.util.CommonUtils

/**
 * 在轨道上按当前可视范围绘制片段的缩略图序列
 */
class MultiThumbnailSequenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
): View(context, attrs, -1), NvsIconGenerator.IconCallback {

    var clipInfo: MediaFrame? = null
        private set

    /**
     * Zero or less means unset; onMeasure then derives it from the task count.
     */
    private var viewWidth: Int = 0

    internal var isImageClip = false

    /**
     * 最近一次绘制的缩略图，缩略图尚未就绪时用作占位
     */
    private var lastBitmap: Bitmap? = null

    /**
     * 记录按下坐标用于点击事件
     */
    private var touchDownX = 0f
    private var touchDownY = 0f

    /**
     * 标识当前是否处于拖拽状态，拖拽时抬起不触发点击
     */
    var isDragging = false

    /** The same flag: a long press started reordering the clips. */
    @set:JvmName("setDraggingFlag")
    var dragging: Boolean
        get() = isDragging
        set(value) {
            // isDragging's JVM setter is already setDragging, so this property's setter is renamed
            // to setDraggingFlag to avoid a signature clash.
            isDragging = value
        }

    @JvmField var rankVideoClipView: RankVideoClipView? = null

    /**
     * 透明素材使用的固定图像，不为null时不再读取缩略图
     */
    private var placeholderBitmap: Bitmap? = null

    /**
     * 宽度为0时置位，待下次绘制时重新计算可视范围
     */
    private var pendingRefresh = false

    /**
     * 缩略图帧生成任务列表
     */
    internal val thumbnailTasks = ArrayList<FrameTime>()

    /**
     * 延迟生成 [NvsIconGenerator]生成器
     */
    private val iconGeneratorLazy = lazy(IconGeneratorFactory.ICON_GENERATOR)

    internal val iconGenerator: NvsIconGenerator
        get() = iconGeneratorLazy.value as NvsIconGenerator

    // 源区域与目标绘制区域
    private val srcRect = Rect()
    private val destRect = Rect()

    /**
     * 全局可视区域
     */
    val globalRect = Rect()

    /**
     * 局部可视区域
     */
    val localRect = Rect()

    /**
     * 单个缩略图宽度
     */
    val thumbnailWidth = lazy {
        resources.getDimensionPixelSize(R.dimen.single_thumbnail_width)
    }

    /**
     * 当前在可视区域之内的帧索引范围
     */
    private var firstIndex = -1
    /**
     * Inclusive tile range; -1 in both marks it unset or offscreen, and onDraw then paints
     * nothing.
     */
    private var lastIndex = -1

    /**
     * 延迟加载触控尺寸
     */
    private val touchSlop = lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * 延迟加载屏幕宽度
     */
    private val screenWidthLazy = lazy(IconGeneratorFactory.SCREEN_WIDTH)

    private val screenWidth: Int
        get() = (screenWidthLazy.value as Number).toInt()

    /**
     * 手势处理
     */
    private val gestureDetector = GestureHelper(
        context,
        TrackGestureListener(this, 2),
        0
    )

    /**
     * 标记目标区域
     */
    private fun setDestRect(index: Int) {
        // The tile index maps straight to x: with thumbnailWidth 100, index 3 covers 300..400
        // across the full view height.
        destRect.apply {
            left = index * thumbnailWidth.value
            top = 0
            right = left + thumbnailWidth.value
            bottom = this@MultiThumbnailSequenceView.height
        }
    }

    /**
     * 按位图短边截取居中的正方形区域到 [srcRect]
     */
    private fun setSrcRect(bitmap: Bitmap) {
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height
        // Centre-crops the longer side: a 1920x1080 bitmap gives left 420 and Rect(420, 0, 1500,
        // 1080), a 1080-pixel square.
        srcRect.set(
            if (imageWidth > imageHeight) {
                // 获取绘制的裁剪宽
                val left = (bitmap.width - bitmap.height) / 2
                Rect(left, 0, bitmap.width - left, bitmap.height)
            } else {
                val top = (bitmap.height - bitmap.width) / 2
                Rect(0, top, bitmap.width, bitmap.height - top)
            }
        )
    }

    /**
     * 设置占位图
     */
    private fun setPlaceholder(canvas: Canvas) {
        // Relies on setDestRect having run for this tile; with no earlier bitmap the tile stays
        // blank.
        lastBitmap?.let {
            setSrcRect(it)
            lastBitmap = it
            canvas.drawBitmap(it, srcRect, destRect, null)
        }
    }

    fun updateVisibleRange() {
        // A zero width cannot map to tiles yet, so the work is deferred to the next onDraw through
        // pendingRefresh.
        if (width == 0) {
            pendingRefresh = true
            return
        }
        pendingRefresh = false
        val bounds = globalRect.also {
            getGlobalVisibleRect(it)
        }
        // Proceeds only when the view's global bounds overlap the screen horizontally, between 0
        // and screenWidth.
        if (bounds.left < screenWidth && bounds.right > 0) {
            val localRect = localRect.also {
                getLocalVisibleRect(it)
            }
            // Floor and ceil widen the range to partly shown tiles: left 250 and right 730 with
            // width 100 give first 2, last 8.
            val first = floor(localRect.left.toFloat() / thumbnailWidth.value).toInt()
            val last = ceil(localRect.right.toFloat() / thumbnailWidth.value).toInt()
            // Redraws only when the range moved, so scrolling within one tile does not repaint.
            if (first != firstIndex || last != lastIndex) {
                firstIndex = first
                lastIndex = last
                invalidate()
            }
        } else {
            firstIndex = -1
            lastIndex = -1
        }
    }

    /**
     * The id returned by getIcon is stored in position, which onDraw uses to cancel the request
     * and onIconReady uses to match the result; image clips always ask for time 0.
     */
    internal fun requestIcon(requestFrame: FrameTime) {
        clipInfo?.mediaInfo?.let {
            val duration = if (isImageClip) {
                0L
            } else {
                requestFrame.duration
            }
            requestFrame.position = iconGenerator.getIcon(
                it.validFilePath, duration, 0
            )
        }
    }

    private fun rebuildTasks() {
        val mediaInfo = clipInfo?.mediaInfo ?: return
        thumbnailTasks.clear()
        if (!isImageClip) {
            iconGenerator.cancelTask(0L)
        }
        // One task for each started tile: width 250 with thumbnailWidth 100 gives 3, and width 0
        // gives none.
        val totalWidth = ceil(width.toFloat() / thumbnailWidth.value).toInt()
        for (index in 0 until totalWidth) {
            // Multiplying before dividing avoids truncation: 3000 ms over 3 tiles gives 0, 1000000
            // and 2000000.
            thumbnailTasks.add(
                FrameTime(1000 * mediaInfo.durationMs * index / totalWidth)
            )
        }
    }

    /** [setViewWidth] under the name the track view calls. */
    fun setSequenceWidth(width: Int) = setViewWidth(width)

    /** Thumbnails are worked out again for the current width and clip, and the visible ones redrawn. */
    fun refreshThumbnails() {
        rebuildTasks()
        // Resetting the range to -1 makes updateVisibleRange see a change; the final invalidate
        // also covers a zero-width or offscreen view, where updateVisibleRange issues none.
        firstIndex = -1
        lastIndex = -1
        updateVisibleRange()
        invalidate()
    }

    /*
     视图大小设置
     */
    fun setViewWidth(width: Int) {
        // Kept for onMeasure, which reports it as the measured width; the view must already have
        // layout params for updateLayoutParams.
        this.viewWidth = width
        updateLayoutParams {
            this.width = width
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        iconGenerator.setIconCallback(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        iconGenerator.release()
    }

    override fun onDraw(canvas: Canvas) {
        // This frame paints nothing: updateVisibleRange computes the range and invalidates if it
        // changed, or stays pending while the width is still 0.
        if (pendingRefresh) {
            updateVisibleRange()
            return
        }
        val mediaInfo = clipInfo?.mediaInfo
        if (mediaInfo != null && lastIndex > 0 && !mediaInfo.placeholder) {
            if (CommonUtils.isLevelEnabled(3)) {
                val msg = " onDraw.name: ${mediaInfo.name} index range: [$firstIndex, $lastIndex]"
                Log.d(TAG, msg)
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug(TAG, msg)
                }
            }
            // Any exception inside the loop is caught and dropped, so the frame ends with the
            // tiles painted so far.
            runCatching {
                thumbnailTasks.forEachIndexed { index, requestFrame ->
                    if (index in firstIndex..lastIndex) {
                        setDestRect(index)
                        // A transparent-media image, when set, is drawn for every tile and the
                        // generator is not consulted.
                        val rect = placeholderBitmap ?: let {
                            val path = mediaInfo.validFilePath
                            val duration = if (isImageClip) {
                                0L
                            } else {
                                requestFrame.duration
                            }
                            // 仅从缓存读取，未命中时再异步请求
                            val cache = if (path.isBlank()) {
                                null
                            } else {
                                iconGenerator.getIconFromCache(
                                    path, duration, 0
                                )
                            }
                            cache
                        }
                        // On a miss, the last painted bitmap stands in while requestIcon queues
                        // the frame.
                        if (rect == null) {
                            setPlaceholder(canvas)
                            requestIcon(requestFrame)
                        } else {
                            setSrcRect(rect)
                            lastBitmap = rect
                            canvas.drawBitmap(rect, srcRect, destRect, null)
                        }
                    } else if (requestFrame.position > 0L) {
                        // Tiles that left the range have their outstanding request cancelled and
                        // position cleared, so it is not cancelled twice.
                        iconGenerator.cancelTask(requestFrame.position)
                        requestFrame.position = 0L
                    }
                }
            }
        }
    }

    override fun onIconReady(bitmap: Bitmap?, timestamp: Long, taskId: Long) {
        if (CommonUtils.isLevelEnabled(2)) {
            val localPath = clipInfo?.mediaInfo?.localPath
            val msg = "onIconReady, localPath: $localPath," +
                    " icon is ready: ${bitmap != null}, timestamp: $timestamp, taskId: $taskId"
            Log.v(TAG, msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose(TAG, msg)
            }
        }
        bitmap ?: return
        // Image tiles all share time 0, so any result is relevant and redraws the view.
        if (isImageClip) {
            invalidate()
            return
        }
        // Video results are matched to a task by the id stored in position and redrawn only when
        // that tile is visible; the bitmap is not kept here, and the redraw looks it up again with
        // getIconFromCache.
        val index = thumbnailTasks.indexOfFirst { it.position == taskId }
        if (index >= 0 && index in firstIndex..lastIndex) {
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 未指定宽度时，按缩略图数量 × 单个缩略图宽度计算
        if (viewWidth <= 0) {
            // Five tasks at 100 pixels give 500; once positive, this value is kept for later
            // measure passes.
            viewWidth = thumbnailTasks.size * thumbnailWidth.value
        }
        setMeasuredDimension(viewWidth, MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Task count depends only on width, so a height-only change keeps the tasks; destRect
        // reads the height at draw time.
        if (w != oldw) {
            rebuildTasks()
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * 按下与抬起的位移都不超过 touchSlop 且未拖拽时触发点击
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isClickable || !isEnabled) {
            return super.onTouchEvent(event)
        }
        return true.also {
            event?.let {
                gestureDetector.onTouchEvent(it)
            }
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.rawX
                    touchDownY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    if (!isDragging
                        && abs(event.rawX - touchDownX) <= touchSlop.value
                        && abs(event.rawY - touchDownY) <= touchSlop.value
                    ) {
                        performClick()
                    }
                    isDragging = false
                }
                MotionEvent.ACTION_CANCEL -> {
                    isDragging = false
                }
                else -> {}
            }
        }
    }

    fun setData(clipInfo: MediaFrame) {
        this.clipInfo = clipInfo
        isImageClip = !clipInfo.mediaInfo.isVideo
        // The visible range is reset to -1, so nothing paints until updateVisibleRange or
        // refreshThumbnails runs.
        firstIndex = -1
        lastIndex = -1
        placeholderBitmap = if (MediaEditUtils.isTransparentMedia(clipInfo.mediaInfo)) {
            BitmapFactory.decodeResource(resources, R.drawable.stock_transparent)
        } else null
        rebuildTasks()
    }

    companion object {

        private const val TAG = "MultiThumbnailSequenceView"
    }
}
