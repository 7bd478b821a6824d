/*
 * Implements a range selector on a timeline track: a ViewGroup with two draggable thumbs and an
 * info view between them, placed only through their x values. onTouchEvent handles two gestures.
 * Pressing a thumb trims one edge. While isIndicatorDragging is true, the whole selection moves:
 * vertical travel changes the slider's top margin, horizontal travel goes through moveRangeBy, and
 * updateIndicatorPosition places indicatorView on a row. Each step first passes through a snap
 * lookup against _stickyX and the listener's indicator line, measured from stickyAnchorX. While
 * the finger rests in a screen edge zone, a main-looper Handler repeats 2 px steps every 10 ms,
 * and rangeChangeListener hears of every change.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackGestureListener
import com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider.RangeSliderImageView
import com.vidma.editor.R
import gesture.AlbumPopupToggleAction
import haptic.vibrateFeedback
import logging.LogConfig
import x5.ClipTimelineCallback
import app.timeline.TrackClip as TrackItem
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.round

/**
 * Every child is laid out at x 0 and positioned through its x property. So leftThumb.x is the
 * range start, infoView.x is leftThumb.x + thumbWidth, and rightThumb.x - thumbWidth is the range
 * end, all in the same coordinates. Subclasses supply the info view, the row counts and the
 * drag-state hook.
 */
abstract class TrackRangeSlider(context: Context, attrs: AttributeSet?) :
    ViewGroup(context, attrs, -1) {

    /**
     * Half of this 2 dp width is subtracted from or added to the listener's indicator line x,
     * giving a left and a right snap point on either side of the line. At density 3 it is 6 px, so
     * a line at 300 yields 297 and 303.
     */
    private val biasLineWidth: Int by lazy { (2 * resources.displayMetrics.density).toInt() }

    /**
     * Left edge zone in raw screen pixels: a rawX below 48 dp counts as swiping left and starts
     * the repeating steps.
     */
    private val leftSwipeRange: Int by lazy { (48 * resources.displayMetrics.density).toInt() }

    /**
     * Taken from the system display width rather than this view's width because it is compared
     * with event.rawX. A 1080 px screen at density 3 gives 1080 - 144 = 936.
     */
    private val rightSwipeRange: Int by lazy {
        Resources.getSystem().displayMetrics.let { it.widthPixels - (48 * it.density).toInt() }
    }

    /**
     * Snap radius in px: a predicted edge within 8 dp of a snap point is pulled onto it.
     */
    private val stickyDelta: Float by lazy { 8 * resources.displayMetrics.density }

    /**
     * Half of this width is subtracted when placing a keyframe mark so the mark is centred on its
     * time; the full width is the hit span in updateKeyframeSelection.
     */
    val keyframeViewWidth: Int by lazy { (16 * resources.displayMetrics.density).toInt() }

    /**
     * Horizontal travel from touchDownX must exceed this platform slop before a pressed thumb
     * starts to move.
     */
    private val touchSlop: Int

    /**
     * Reused for the info view hit test at ACTION_DOWN, so no Rect is allocated per press.
     */
    private val rect = Rect()

    /**
     * Snap points in range coordinates. The set drops duplicates, and each lookup copies it into a
     * list and sorts it, so insertion order has no effect. It is replaced through setStickyPoints
     * and handed out mutable through beats.
     */
    private val _stickyX = LinkedHashSet<Float>()

    /**
     * The point chosen by the last snap lookup, or -1 when none is held. A point equal to it is
     * kept while the edge stays within stickyDelta; ACTION_DOWN resets it.
     */
    private var lastStickyX = -1f

    // 1: 拖动 thumb 时的自动滚动；2: 整体移动选区时的自动滚动
    private val handlerCallback = Handler.Callback { message ->
        handleHandlerMessage(this, message)
        // Returning true tells Handler the message is consumed, so its own handleMessage is not
        // called.
        true
    }

    /**
     * Bound to the main looper, so auto-scroll steps run on the UI thread in turn with touch
     * events. The move methods repost message 1 or 2 10 ms ahead while stepping continues.
     */
    private val handler = Handler(Looper.getMainLooper(), handlerCallback)

    /**
     * One row is 32 dp high. A top margin divided by it, rounded, plus 1 gives a 1-based row: 64
     * px rows and a margin of 130 give round(2.03) + 1 = row 3.
     */
    private val trackHeight: Int by lazy { (32 * resources.displayMetrics.density).toInt() }

    /**
     * onLayout centres both thumbs vertically at this height.
     */
    private val thumbHeight: Int by lazy { (32 * resources.displayMetrics.density).toInt() }

    /**
     * Rounded up from the dimension resource; it is the offset between a thumb's x and the range
     * edge in every position formula.
     */
    @JvmField val thumbWidth = ceil(resources.getDimension(R.dimen.track_thumb_width)).toInt()

    /**
     * One dp: a snap jump larger than this triggers vibration.
     */
    private val hapticFeedbackDelta: Float by lazy { resources.displayMetrics.density }

    private val leftThumb: RangeSliderImageView = RangeSliderImageView(context).apply {
        setBackgroundResource(R.drawable.ic_drag_handle_left)
        setImageResource(R.drawable.ic_handle_left)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    private val rightThumb: RangeSliderImageView = RangeSliderImageView(context).apply {
        setBackgroundResource(R.drawable.ic_drag_handle_right)
        setImageResource(R.drawable.ic_handle_right)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    /**
     * Taken lazily from the activity's ViewModel store; the context must be a FragmentActivity or
     * the cast throws on first access.
     */
    val editViewModel: EditViewModel by lazy {
        ViewModelProvider(context as FragmentActivity)[EditViewModel::class.java]
    }

    /**
     * Receives every move, release and row change. When it is null, all reports are skipped,
     * moveRangeBy has no right limit, move bounds keep their previous values, and the indicator
     * line resolves to -1, which no snap check accepts.
     */
    @JvmField var rangeChangeListener: ClipTimelineCallback? = null

    /** Java callers read the thumb width and the listener through getters too. */
    fun getThumbWidth(): Int = thumbWidth

    fun getRangeChangeListener(): ClipTimelineCallback? = rangeChangeListener

    /**
     * Raw X at ACTION_DOWN, used only for the touch slop check.
     */
    private var touchDownX = 0f

    /**
     * Thumb positions captured at ACTION_DOWN.
     */
    private var leftThumbStartX = 0f

    private var rightThumbStartX = 0f

    /**
     * Limits for the thumbs during one gesture, rounded from getMoveBounds at ACTION_DOWN; a
     * rightBoundX of 0 falls back to width - thumbWidth.
     */
    private var leftBoundX = 0f

    private var rightBoundX = 0f

    /**
     * Raw X from which the next move is measured. It follows the finger after each applied step
     * but is held while an edge sits on a snap point. The extra finger travel then builds up until
     * the predicted edge leaves stickyDelta and the snap lets go.
     */
    private var stickyAnchorX = 0f

    /**
     * Raw Y of the previous event in an indicator drag; each move changes the top margin by the
     * rounded difference.
     */
    private var lastRawY: Float = 0f

    /**
     * rawX of the latest move. The handler steps also read it, because no new events arrive while
     * the finger rests in an edge zone.
     */
    private var touchX: Float = 0f

    /**
     * rawX of the previous move. Compared with touchX it gives the indicator's snap direction and
     * the raw distance passed to moveRangeBy.
     */
    private var lastTouchX: Float = 0f

    lateinit var infoView: View

    /**
     * Null only while infoView is still unassigned, that is inside createInfoView during init.
     */
    val inflatedInfoView: View?
        get() = if (this::infoView.isInitialized) infoView else null

    /**
     * Width minus both thumbs, the span a range can cover; left snap points at or past it are
     * skipped.
     */
    private val exactWidth: Float
        get() = width.toFloat() - thumbWidth * 2

    /**
     * True while the selection is dragged between rows. It hides the thumbs in setSelectedState
     * and lets any snap point above 0 count. It is cleared at ACTION_DOWN and when the drag ends.
     */
    var isIndicatorDragging: Boolean = false

    /** The same flag: a long press started dragging the selected clip to another track. */
    var dragging: Boolean
        get() = isIndicatorDragging
        set(value) {
            isIndicatorDragging = value
        }

    /**
     * Clips of all rows during an indicator drag, with the dragged one flagged selected. Row
     * checks read it; ACTION_UP rewrites track and positionX, reports the list and then clears it.
     */
    val trackItems = ArrayList<TrackItem>()

    //临时拖着信息条移动
    lateinit var indicatorView: View

    // 按下时是否点中信息条
    var isInfoViewTouched = false

    // 最小拖动时值
    var minWidth: Float = 0f

    // 区间选区拖动范围内的关键帧
    open val keyframeLayout: ViewGroup?
        get() = null

    /**
     * Called from the base-class init, before a subclass's own property initializers have run, so
     * the returned view must not rely on them.
     */
    abstract fun createInfoView(): View

    /**
     * Caps every computed row and the top margin while dragging; maxTrack is the last row
     * firstEmptyTrack scans.
     */
    abstract val curMaxTrack: Int
    abstract val maxTrack: Int

    /**
     * The thumbs are added before the info view, so the info view is the last child and draws over
     * them.
     */
    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        addView(leftThumb)
        addView(rightThumb)
        infoView = createInfoView()
        addView(infoView)
        // A ViewGroup skips its own onDraw unless this flag is cleared.
        setWillNotDraw(false)
    }

    /**
     * Initialized after init because property initializers run in declaration order; every touch
     * event reaches it first.
     */
    private val gestureDetector: AlbumPopupToggleAction = AlbumPopupToggleAction(context, TrackGestureListener(this, 1), 0)

    /**
     * Lays the range out from its start: the left thumb at the rounded leftX, the info view just
     * after it, and the right thumb after a gap of newThumbWidth. With leftX 100, thumbWidth 20
     * and 200, the positions are 100, 120 and 320. requestLayout lets onMeasure size the info view
     * to the new gap.
     */
    fun setThumbPositions(leftX: Float, newThumbWidth: Int) {
        leftThumb.x = round(leftX)
        infoView.x = leftX + thumbWidth
        rightThumb.x = leftX + thumbWidth + newThumbWidth
        requestLayout()
    }

    /**
     * Puts the indicator at newMarginLeft on its row if that spot is free. If not, and some row is
     * empty, it marks the indicator selected and aligns it with the range; otherwise it pushes the
     * indicator beside the clip it hits. With force, the anchor moves to the current touch.
     */
    fun updateIndicatorPosition(newMarginLeft: Int, force: Boolean) {
        // Row under the indicator from its own top margin, capped at curMaxTrack.
        val curTrack = min(
            round(indicatorView.marginTop.toFloat() / trackHeight).toInt() + 1, curMaxTrack
        )
        // 如果与其他轨道相交，则临时显示在区间选择轨道上
        val intersectTrack = findTrackAt(curTrack, newMarginLeft)
        // On a free spot only a changed margin is written back, avoiding a layout pass per move.
        if (intersectTrack == null) {
            if (indicatorView.marginStart != newMarginLeft) {
                (indicatorView.layoutParams as MarginLayoutParams).apply {
                    marginStart = newMarginLeft
                }.also {
                    indicatorView.layoutParams = it
                }
                if (force) {
                    stickyAnchorX = touchX
                }
            }
            // 确保不显示区间选择器信息条
            indicatorView.isSelected = false
        } else if (firstEmptyTrack > 0) {
            // 显示在区间选择轨道上
            indicatorView.isSelected = true
            (indicatorView.layoutParams as MarginLayoutParams).apply {
                // Aligns with the range start: info view x less one thumb.
                marginStart = infoView.x.toInt() - thumbWidth
            }.also {
                indicatorView.layoutParams = it
            }
            if (force) {
                stickyAnchorX = touchX
            }
        } else {
            // No empty row exists: the indicator goes to the side of the hit clip where the finger
            // is, judged against the clip's screen centre. The hit item must have a clip view
            // here.
            indicatorView.isSelected = false
            //尝试找最靠近它的轨道的最近的地方
            val clip = intersectTrack.clipView!!
            val location = IntArray(2)
            clip.getLocationOnScreen(location)
            if (touchX < location[0] + clip.width / 2) {
                // Ends the indicator where the clip starts unless that falls below 0. A clip at
                // 300 and an indicator 120 wide give 180.
                val newStart = intersectTrack.positionX - indicatorView.width
                if (newStart >= 0) {
                    (indicatorView.layoutParams as MarginLayoutParams).apply {
                        marginStart = newStart
                    }.also {
                        indicatorView.layoutParams = it
                    }
                }
            } else {
                // Starts right after the clip; past width - 2 * thumbWidth the margin is left as
                // it was.
                val newStart = intersectTrack.positionX + intersectTrack.width
                if (newStart <= width - thumbWidth * 2) {
                    (indicatorView.layoutParams as MarginLayoutParams).apply {
                        marginStart = newStart
                    }.also {
                        indicatorView.layoutParams = it
                    }
                }
            }
            if (force) {
                stickyAnchorX = touchX
            }
        }

        // 选区所在行没有冲突时，信息条与选区对齐到同一行
        val newCurTrack = min(
            round(marginTop.toFloat() / trackHeight).toInt() + 1, curMaxTrack
        )
        // Uses the slider's own marginTop rather than the indicator's, checked at the indicator's
        // final margin.
        val newIntersectTrack = findTrackAt(newCurTrack, indicatorView.marginStart)
        if (newIntersectTrack == null) {
            // Row 3 with 64 px rows gives a top margin of 128.
            val newTopMargin = (newCurTrack - 1) * trackHeight
            (indicatorView.layoutParams as MarginLayoutParams).apply {
                topMargin = newTopMargin
            }.also {
                indicatorView.layoutParams = it
            }
        }
    }

    /**
     * First row from 1 to maxTrack with no unselected clip, so a row holding only the dragged clip
     * counts as empty. Returns -1 if every row holds another clip or maxTrack is below 1.
     */
    private val firstEmptyTrack: Int
        get() {
            val maxTrack = maxTrack
            for (i in 1..maxTrack) {
                val index = trackItems.indexOfFirst { it.track == i && !it.selected }
                if (index < 0) {
                    return i
                }
            }
            return -1
        }

    // 吸附后信息条的新起始位置
    private val indicatorNewMarginStart: Int
        get() {
            // Direction comes from the previous event: moving left tests the indicator's left
            // edge, and any other case tests its right edge.
            val isMovingLeft = touchX < lastTouchX
            var newMarginStart = -1f
            if (isMovingLeft) {
                val leftPos = indicatorStickyLeftX
                if (leftPos >= 0) {
                    newMarginStart = leftPos
                }
            } else {
                val rightPos = indicatorStickyRightX
                if (rightPos >= 0) {
                    newMarginStart = rightPos
                }
            }
            // Converts a snap into a margin; a right snap is measured from the right edge. Margin
            // 200, width 100 and a snap at 310 give delta 10 and a margin of 210. With no snap,
            // the indicator follows the range start.
            newMarginStart = if (newMarginStart >= 0) {
                val delta = if (isMovingLeft) {
                    newMarginStart - indicatorView.marginStart
                } else {
                    newMarginStart - (indicatorView.width + indicatorView.marginStart)
                }
                val roundDelta = round(delta)
                if (abs(roundDelta) > hapticFeedbackDelta) {
                    vibrateFeedback(this)
                }
                indicatorView.marginStart + roundDelta
            } else {
                infoView.x - thumbWidth
            }
            return newMarginStart.toInt()
        }

    // 信息条预计的左吸附点
    private val indicatorStickyLeftX: Float
        get() {
            // Predicted left edge: current margin plus finger travel since the anchor.
            val leftDelta = indicatorView.marginStart + touchX - stickyAnchorX
            val newLeft = round(leftDelta)
            // A copy, so adding the indicator line point leaves _stickyX untouched.
            val stickyPos = _stickyX.toMutableList()
            // 选区的左吸附点
            val selectIndicatorLeftX = rangeChangeListener?.let { it.getIndicatorLineX() - biasLineWidth / 2 } ?: -1f
            // The line point counts only strictly between 0 and exactWidth.
            if (selectIndicatorLeftX - 0 > 0
                && exactWidth - selectIndicatorLeftX > 0
            ) {
                stickyPos.add(selectIndicatorLeftX)
            }
            // Moving right, points are tried from the largest down. A point qualifies if it is the
            // held snap still in reach, lies past the held snap and in reach, or lies ahead of the
            // edge and in reach. With a 16 px radius, edge 110 and points 120 and 200: 200 is 90
            // away, and 120 is ahead by 10, so 120 wins.
            if (touchX > stickyAnchorX) {
                stickyPos.sortDescending()
                for (pos in stickyPos) {
                    if (pos < exactWidth) {
                        if (lastStickyX == pos && (abs(pos - newLeft) <= stickyDelta)) {
                            return pos
                        } else if (lastStickyX >= 0 && pos > lastStickyX && abs(pos - newLeft) <= stickyDelta) {
                            return pos
                        } else if (newLeft <= pos && abs(pos - newLeft) <= stickyDelta) {
                            return pos
                        }
                    }
                }
            } else {
                // Otherwise points are tried smallest first, and a point behind the edge must be
                // in reach. Edge 110 with points 50 and 100: 50 is 60 away, so 100 is returned.
                stickyPos.sort()
                for (pos in stickyPos) {
                    if (pos < exactWidth) {
                        if (lastStickyX == pos && (abs(newLeft - pos) <= stickyDelta)) {
                            return pos
                        } else if (lastStickyX >= 0 && pos < lastStickyX && abs(newLeft - pos) <= stickyDelta) {
                            return pos
                        } else if (newLeft >= pos && newLeft - pos <= stickyDelta) {
                            return pos
                        }
                    }
                }
            }
            // -1 means no snap; callers test for 0 or more.
            return -1f
        }

    // 信息条预计的右吸附点
    private val indicatorStickyRightX: Float
        get() {
            // Same search for the indicator's right edge, but points must be above 0, and a held
            // snap only counts when above 0.
            val right = indicatorView.width + indicatorView.marginStart.toFloat()
            val rightDelta = touchX - stickyAnchorX + right
            val newRight = round(rightDelta)
            val stickyPos = _stickyX.toMutableList()
            // 选区的右吸附点
            val selectIndicatorRightX = rangeChangeListener?.let { it.getIndicatorLineX() + biasLineWidth / 2 } ?: -1f
            if (selectIndicatorRightX + 0 > 0
                && exactWidth - selectIndicatorRightX > 0
            ) {
                stickyPos.add(selectIndicatorRightX)
            }
            if (touchX > stickyAnchorX) {
                stickyPos.sortDescending()
                for (pos in stickyPos) {
                    if (pos > 0 - 0) {
                        if (lastStickyX == pos && (abs(pos - newRight) <= stickyDelta)) {
                            return pos
                        } else if (lastStickyX > 0 - 0 && pos > lastStickyX && abs(pos - newRight) <= stickyDelta) {
                            return pos
                        } else if (newRight <= pos && abs(pos - newRight) <= stickyDelta) {
                            return pos
                        }
                    }
                }
            } else {
                stickyPos.sort()
                for (pos in stickyPos) {
                    if (pos > 0 - 0) {
                        if (lastStickyX == pos && (abs(newRight - pos) <= stickyDelta)) {
                            return pos
                        } else if (lastStickyX > 0 - 0 && pos < lastStickyX && abs(newRight - pos) <= stickyDelta) {
                            return pos
                        } else if (newRight >= pos && newRight - pos <= stickyDelta) {
                            return pos
                        }
                    }
                }
            }
            return -1f
        }

    // 左thumb预计的吸附点
    private val stickyLeftX: Float
        get() {
            // Same search for the left thumb: its x plus finger travel since the anchor.
            val newLeft = round(leftThumb.x + touchX - stickyAnchorX)
            val stickyPos = _stickyX.toMutableList()
            // 选区的左吸附点
            val selectIndicatorLeftX = rangeChangeListener?.let { it.getIndicatorLineX() - biasLineWidth / 2 } ?: -1f
            // With leftBoundX 0, rightBoundX 500 and 20 px thumbs, a line point at 490 is rejected
            // since 500 - 490 - 20 is negative.
            val rangeViewLeftX =
                if (isIndicatorDragging) {
                    0f
                } else {
                    leftBoundX
                }
            // 拖动信息条时只要大于 0 即可吸附，否则需落在可拖动区间内
            if (isIndicatorDragging) {
                if (selectIndicatorLeftX - 0 > 0) {
                    stickyPos.add(selectIndicatorLeftX)
                }
            } else if (selectIndicatorLeftX - rangeViewLeftX > 0 &&
                rightBoundX - selectIndicatorLeftX - thumbWidth > 0
            ) {
                stickyPos.add(selectIndicatorLeftX)
            }
            if (touchX > stickyAnchorX) {
                stickyPos.sortDescending()
                for (pos in stickyPos) {
                    if (pos < exactWidth) {
                        if (lastStickyX == pos && (abs(pos - newLeft) <= stickyDelta)) {
                            return pos
                        } else if (lastStickyX >= 0 && pos > lastStickyX && abs(pos - newLeft) <= stickyDelta) {
                            return pos
                        } else if (newLeft <= pos && abs(pos - newLeft) <= stickyDelta) {
                            return pos
                        }
                    }
                }
            } else {
                stickyPos.sort()
                for (pos in stickyPos) {
                    if (pos < exactWidth) {
                        if (lastStickyX == pos && (abs(newLeft - pos) <= stickyDelta)) {
                            return pos
                        } else if (lastStickyX >= 0 && pos < lastStickyX && abs(newLeft - pos) <= stickyDelta) {
                            return pos
                        } else if (newLeft >= pos && newLeft - pos <= stickyDelta) {
                            return pos
                        }
                    }
                }
            }
            return -1f
        }

    // 右thumb预计的吸附点
    private val stickyRightX: Float
        get() {
            // Range end from the right thumb, rightThumb.x - thumbWidth, plus finger travel.
            val right = rightThumb.x - thumbWidth
            val rightEdge = touchX - stickyAnchorX + right
            val newRight = round(rightEdge)
            val stickyPos = _stickyX.toMutableList()
            // 选区的右吸附点
            val selectIndicatorRightX = rangeChangeListener?.let { it.getIndicatorLineX() + biasLineWidth / 2 } ?: -1f
            val rangeLeftX = if (isIndicatorDragging) {
                0f
            } else {
                leftBoundX
            }
            // 拖动信息条时只要大于 0 即可吸附，否则需落在可拖动区间内
            if (isIndicatorDragging) {
                if (selectIndicatorRightX - 0 > 0) {
                    stickyPos.add(selectIndicatorRightX)
                }
            } else if (selectIndicatorRightX - rangeLeftX > 0 &&
                rightBoundX - selectIndicatorRightX - thumbWidth > 0
            ) {
                stickyPos.add(selectIndicatorRightX)
            }
            // Ordering rules match stickyLeftX, but points need to be above 0 rather than below
            // exactWidth.
            if (touchX > stickyAnchorX) {
                stickyPos.sortDescending()
                for (pos in stickyPos) {
                    if (pos > 0 - 0) {
                        if (lastStickyX == pos && (abs(pos - newRight) <= stickyDelta)) {
                            return pos
                        } else if (lastStickyX > 0 - 0 && pos > lastStickyX && abs(pos - newRight) <= stickyDelta) {
                            return pos
                        } else if (newRight <= pos && abs(pos - newRight) <= stickyDelta) {
                            return pos
                        }
                    }
                }
            } else {
                stickyPos.sort()
                for (pos in stickyPos) {
                    if (pos > 0 - 0) {
                        if (lastStickyX == pos && (abs(newRight - pos) <= stickyDelta)) {
                            return pos
                        } else if (lastStickyX > 0 - 0 && pos < lastStickyX && abs(newRight - pos) <= stickyDelta) {
                            return pos
                        } else if (newRight >= pos && newRight - pos <= stickyDelta) {
                            return pos
                        }
                    }
                }
            }
            return -1f
        }

    /**
     * Marks the keyframe under x, in range coordinates, as selected and clears the rest. An x
     * outside the range, or a drag past touch slop, clears every mark. If marks overlap, only the
     * first hit is selected.
     */
    fun updateKeyframeSelection(x: Int) {
        if (visibility != View.VISIBLE) {
            return
        }
        val keyframes = keyframeLayout ?: return
        if (isDragging) {
            keyframes.children.forEach {
                (it as? ImageView)?.let { image -> MediaEditUtils.setImageRes(image, R.drawable.timeline_keyframe) }
                it.setTag(R.id.tag_selected_key_frame, false)
            }
            return
        }
        if (x.toFloat() < infoView.x - thumbWidth || x.toFloat() > infoView.x + infoView.width - thumbWidth) {
            keyframes.children.forEach {
                (it as? ImageView)?.let { image -> MediaEditUtils.setImageRes(image, R.drawable.timeline_keyframe) }
                it.setTag(R.id.tag_selected_key_frame, false)
            }
        } else {
            // Offset of x into the range, which is the keyframe layout's coordinate space. Range
            // start 100 and x 160 give 60, which selects a 32 px mark at 40 because 40 <= 60 < 72.
            val target = x.toFloat() - (infoView.x - thumbWidth)
            var selected = false
            keyframes.children.forEach {
                if (it.x <= target && it.x + keyframeViewWidth > target && !selected) {
                    (it as? ImageView)?.let { image ->
                        MediaEditUtils.setImageRes(image, R.drawable.timeline_keyframe_selected)
                    }
                    it.setTag(R.id.tag_selected_key_frame, true)
                    selected = true
                } else {
                    (it as? ImageView)?.let { image -> MediaEditUtils.setImageRes(image, R.drawable.timeline_keyframe) }
                    it.setTag(R.id.tag_selected_key_frame, false)
                }
            }
        }
    }

    // 返回实际移动的距离
    fun moveRangeBy(distance: Float): Float {
        // Shifts both thumbs and the info view by the rounded distance when the range stays
        // between 0 and getMaxRangeX. Otherwise it moves only up to the crossed limit and returns
        // that shorter delta, or 0 when already there. leftThumb.x 3 with distance -10 moves by
        // -3.
        val newLeftX = round(leftThumb.x + distance)
        val newRightX = round(rightThumb.x + distance)
        val rightLimit = rangeChangeListener?.getMaxRangeX() ?: Float.MAX_VALUE
        if (newLeftX >= 0f && newRightX <= rightLimit) {
            leftThumb.x = newLeftX
            rightThumb.x = newRightX
            infoView.x = leftThumb.x + thumbWidth
            requestLayout()
            // While the touch is in an edge zone, message 2 is reposted 10 ms out, and the
            // listener learns whether this move came from edge scrolling.
            val isSwipingLeft = touchX < leftSwipeRange
            val isSwipingRight = touchX > rightSwipeRange
            if (isSwipingLeft || isSwipingRight) {
                rangeChangeListener?.onRangeMoved(distance, true)
                handler.removeMessages(2)
                handler.sendEmptyMessageDelayed(2, 10)
            } else {
                rangeChangeListener?.onRangeMoved(distance, false)
                handler.removeMessages(2)
            }
            // Returns the requested distance, not the rounded step actually applied.
            return distance
        } else if (newLeftX < 0) {
            // Already at 0: nothing moves and the method falls through to return 0.
            if (leftThumb.x != 0f) {
                val delta = round(0f - leftThumb.x)
                leftThumb.x += delta
                rightThumb.x += delta
                infoView.x = leftThumb.x + thumbWidth
                requestLayout()
                val isSwipingLeft = touchX < leftSwipeRange
                val isSwipingRight = touchX > rightSwipeRange
                if (isSwipingLeft || isSwipingRight) {
                    rangeChangeListener?.onRangeMoved(delta, true)
                    handler.sendEmptyMessageDelayed(2, 10)
                } else {
                    rangeChangeListener?.onRangeMoved(delta, false)
                    handler.removeMessages(2)
                }
                return delta
            }
        } else if (newRightX > rightLimit) {
            // Already at the right limit: nothing moves and 0 is returned.
            if (rightThumb.x != rightLimit) {
                val delta = round(rightLimit - rightThumb.x)
                leftThumb.x += delta
                rightThumb.x += delta
                infoView.x = leftThumb.x + thumbWidth
                requestLayout()
                val isSwipingLeft = touchX < leftSwipeRange
                val isSwipingRight = touchX > rightSwipeRange
                if (isSwipingLeft || isSwipingRight) {
                    rangeChangeListener?.onRangeMoved(delta, true)
                    handler.sendEmptyMessageDelayed(2, 10)
                } else {
                    rangeChangeListener?.onRangeMoved(delta, false)
                    handler.removeMessages(2)
                }
                return delta
            }
        }
        return 0f
    }

    /**
     * Screen x of the left thumb's right edge, where the range starts on screen; shares
     * locationBuffer with rightThumbOnScreenX.
     */
    val leftThumbOnScreenX: Int
        get() {
            leftThumb.getLocationOnScreen(locationBuffer)
            return locationBuffer[0] + leftThumb.width
        }

    /**
     * Screen x of the right thumb's left edge.
     */
    val rightThumbOnScreenX: Int
        get() {
            rightThumb.getLocationOnScreen(locationBuffer)
            return locationBuffer[0]
        }

    /**
     * Gap between the thumbs, the same width onMeasure gives the info view.
     */
    val rangeWidth: Float
        get() = round(rightThumb.x - leftThumb.x - thumbWidth)

    /**
     * Range start and end in thumb coordinates; the JvmName keeps this getter apart from
     * getSliderPosition, which adds the view's x.
     */
    @get:JvmName("sliderPositionValue")
    val sliderPosition: Pair<Float, Float>
        get() = Pair(leftThumb.x, rightThumb.x - thumbWidth)

    /**
     * Keyframe from the first mark tagged selected; null when hidden, with no keyframe layout, or
     * with nothing selected.
     */
    val selectedKeyframeInfo: KeyframeInfo?
        get() {
            if (visibility != View.VISIBLE) return null
            val tag = keyframeLayout?.children
                ?.firstOrNull { (it.getTag(R.id.tag_selected_key_frame) as? Boolean) == true }
                ?.getTag(R.id.tag_keyframe)
            return tag as? KeyframeInfo
        }

    // 是否已超过 touchSlop 进入拖动
    private var isDragging = false

    // 触摸点是否进入左侧自动滚动区域
    val isSwipingLeft: Boolean
        get() = touchX < leftSwipeRange

    /**
     * Thumbs hide during an indicator drag and show otherwise, whatever isSelected is.
     */
    fun setSelectedState(isSelected: Boolean) {
        infoView.isSelected = isSelected
        if (isIndicatorDragging) {
            leftThumb.visibility = View.GONE
            rightThumb.visibility = View.GONE
        } else {
            leftThumb.visibility = View.VISIBLE
            rightThumb.visibility = View.VISIBLE
        }
    }

    /**
     * ACTION_DOWN records start state and bounds and finds what was hit. ACTION_MOVE runs the edge
     * repeat, moves the range with the indicator, or trims with the pressed thumb. ACTION_UP and
     * ACTION_CANCEL stop both repeats and commit. A press outside the thumbs and info view returns
     * false, so this view gets no further events of that gesture.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // The gesture detector sees every event, including ones this view then ignores.
        gestureDetector.onTouchEvent(event)
        var handled = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isIndicatorDragging = false
                lastStickyX = -1f
                touchDownX = event.rawX
                leftThumbStartX = leftThumb.x
                rightThumbStartX = rightThumb.x
                stickyAnchorX = event.rawX
                lastRawY = event.rawY
                lastTouchX = event.rawX

                // Bounds are fetched on every press; a null result keeps the previous gesture's
                // bounds.
                rangeChangeListener?.getMoveBounds()?.let {
                    leftBoundX = round(it.first)
                    rightBoundX = round(it.second)
                }
                if (rightBoundX == 0f) rightBoundX = width.toFloat() - thumbWidth
                isDragging = false
                isInfoViewTouched = false
                // Hit rects are in this view's coordinates and include each thumb's x; where both
                // thumbs overlap, the left one wins.
                if (!leftThumb.isSelected && leftThumb
                        .rect
                        .apply { leftThumb.getHitRect(this) }
                        .contains(event.x.toInt(), event.y.toInt())
                ) {
                    leftThumb.isSelected = true
                    handled = true
                    vibrateFeedback(this)
                    setSelectedState(true)
                    rangeChangeListener?.onThumbPressed(true)
                } else if (!rightThumb.isSelected && rightThumb
                        .rect
                        .apply { rightThumb.getHitRect(this) }
                        .contains(event.x.toInt(), event.y.toInt())
                ) {
                    rightThumb.isSelected = true
                    handled = true
                    vibrateFeedback(this)
                    setSelectedState(true)
                    rangeChangeListener?.onThumbPressed(false)
                } else if (!rect.apply { infoView.getHitRect(this) }
                        .contains(event.x.toInt(), event.y.toInt())
                ) {
                    handled = false
                } else {
                    // A press on the info view is handled, but the parent is not barred from
                    // intercepting it (see the end of this method).
                    isInfoViewTouched = true
                    handled = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                var rawX = event.rawX
                touchX = rawX

                // A pressed thumb with the finger in the edge zone it moved toward takes one 2 px
                // step now, and the move methods repost message 1 to continue; the anchor stays
                // where it was.
                if (!isIndicatorDragging && (leftThumb.isSelected || rightThumb.isSelected)) {
                    val isOutOfRange = if (touchX < stickyAnchorX) {
                        touchX < leftSwipeRange
                    } else {
                        touchX > rightSwipeRange
                    }
                    if (isOutOfRange) {
                        handler.removeMessages(1)
                        handleSwipeScroll()
                        lastTouchX = rawX
                        return true
                    }
                }

                // Leaving the zone cancels the thumb repeat.
                handler.removeMessages(1)

                // 移动超过 touchSlop 才算是进入拖动状态
                if (!isDragging && abs(event.rawX - touchDownX) > touchSlop) {
                    isDragging = true
                }
                // Vertical travel moves the whole slider between rows; horizontal travel moves the
                // range.
                if (isIndicatorDragging) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    handled = true
                    rawX = event.rawX
                    val delta = round(event.rawY - lastRawY)
                    // With 64 px rows and curMaxTrack 3, the top margin ranges from -22 to
                    // round(2.5 * 64) = 160, so the slider can overshoot a row slightly.
                    val maxTopMargin = round((curMaxTrack - 1 + 0.5F) * trackHeight).toInt()
                    val minTopMargin = -round(trackHeight * 0.35F).toInt()
                    val movedTopMargin = marginTop + delta.toInt()
                    val newTopMargin =
                        if (movedTopMargin > maxTopMargin) maxTopMargin else if (movedTopMargin < minTopMargin) minTopMargin else movedTopMargin
                    (layoutParams as MarginLayoutParams).apply {
                        topMargin = newTopMargin
                    }.also {
                        layoutParams = it
                    }
                    lastRawY = event.rawY
                    // force means the indicator was pushed off the range start by a clip or a
                    // snap. The range then follows raw finger travel, and the indicator takes its
                    // own snapped margin.
                    val x = infoView.x.toInt() - thumbWidth
                    val force = x != indicatorView.marginStart
                    if (force) {
                        moveRangeBy(touchX - lastTouchX)
                        updateIndicatorPosition(indicatorNewMarginStart, force)
                    } else {
                        val isMovingLeft = touchX < lastTouchX

                        // When in step, a thumb snap lookup moves the range: the left thumb's when
                        // moving left, the right thumb's otherwise.
                        val posf = resolveStickyPosition(rawX, isMovingLeft)
                        // The anchor is held when the result is a snap that moved nothing, so the
                        // finger must travel past stickyDelta to leave it.
                        if (posf.second == 0f) {
                            if (!posf.first) {
                                stickyAnchorX = touchX
                            }
                        } else if (moveRangeBy(posf.second) != 0f || !posf.first) {
                            stickyAnchorX = touchX
                        }
                        updateIndicatorPosition(infoView.x.toInt() - thumbWidth, force)
                    }
                } else if (isDragging) {
                    // Trimming with the left thumb applies only once slop is passed; passing true
                    // always selects the left thumb's snap lookup.
                    if (leftThumb.isSelected) {
                        val isMovingLeft = true
                        val posf = resolveStickyPosition(rawX, isMovingLeft)
                        parent.requestDisallowInterceptTouchEvent(true)
                        handled = true
                        val dx = posf.second
                        var appliedDelta = 0f
                        if (dx != 0f) {
                            // Allowed span runs from leftBoundX to rightThumb.x - thumbWidth -
                            // minWidth. With the right thumb at 300, 20 px thumbs and minWidth 50,
                            // that is 230, so a target of 240 clamps to 230. At or past a limit
                            // the thumb drops to half alpha.
                            val targetX = round(leftThumb.x + dx)
                            val minX = round(rightThumb.x - thumbWidth)
                            val minX2 = leftBoundX
                            val maxX = minX - minWidth
                            if (LogConfig.isLoggable(3)) {
                                val msg = "[moveLeftThumb] leftThumb.x: ${leftThumb.x}, dx: $dx, targetX: $targetX leftBoundX: $leftBoundX"
                                Log.d("TrackRangeSlider", msg)
                                if (LogConfig.writeToFile) {
                                    LogHelper.write("TrackRangeSlider", msg)
                                }
                            }
                            leftThumb.alpha = if (targetX > minX2 && targetX < maxX) {
                                1f
                            } else {
                                0.5f
                            }

                            if (targetX in minX2..maxX) {
                                leftThumb.x = targetX
                                appliedDelta = dx
                                infoView.x = leftThumb.x + thumbWidth
                                requestLayout()
                                rangeChangeListener?.onThumbMove(dx, 0f, true)
                                onThumbMoved(dx)
                            } else if (targetX < minX2) {
                                if (leftThumb.x != minX2) {
                                    appliedDelta = round(minX2 - leftThumb.x)
                                    leftThumb.x = minX2
                                    infoView.x = leftThumb.x + thumbWidth
                                    requestLayout()
                                    rangeChangeListener?.onThumbMove(appliedDelta, 0f, true)
                                    onThumbMoved(appliedDelta)
                                }
                            } else if (targetX > maxX) {
                                if (leftThumb.x != maxX) {
                                    appliedDelta = round(maxX - leftThumb.x)
                                    leftThumb.x = maxX
                                    infoView.x = leftThumb.x + thumbWidth
                                    requestLayout()
                                    rangeChangeListener?.onThumbMove(appliedDelta, 0f, true)
                                    onThumbMoved(appliedDelta)
                                }
                            }
                        }
                        // A snap that moved nothing keeps the anchor in place.
                        if (appliedDelta == 0f && posf.first) {
                            rawX = stickyAnchorX
                        }
                    } else if (rightThumb.isSelected) {
                        // Right thumb allowed span: leftThumb.x + thumbWidth + minWidth up to
                        // rightBoundX. The info view keeps its x and only its width changes
                        // through requestLayout; onThumbMoved is not called on this path.
                        val isMovingLeft = false
                        val posf = resolveStickyPosition(rawX, isMovingLeft)
                        parent.requestDisallowInterceptTouchEvent(true)
                        handled = true
                        val dx = posf.second
                        var appliedDelta = 0f
                        if (dx != 0f) {
                            val targetX = round(rightThumb.x + dx)
                            val minX = round(leftThumb.x + thumbWidth + minWidth)
                            val maxX = rightBoundX
                            rightThumb.alpha = if (targetX > minX && targetX < maxX) {
                                1f
                            } else {
                                0.5f
                            }

                            if (targetX in minX..maxX) {
                                rightThumb.x = targetX
                                appliedDelta = dx
                                requestLayout()
                                rangeChangeListener?.onThumbMove(0f, dx, false)
                            } else if (minX > targetX) {
                                if (rightThumb.x != minX) {
                                    appliedDelta = round(minX - rightThumb.x)
                                    rightThumb.x = minX
                                    requestLayout()
                                    rangeChangeListener?.onThumbMove(0f, appliedDelta, false)
                                }
                            } else if (targetX > maxX) {
                                if (rightThumb.x != maxX) {
                                    appliedDelta = round(maxX - rightThumb.x)
                                    rightThumb.x = maxX
                                    requestLayout()
                                    rangeChangeListener?.onThumbMove(0f, appliedDelta, false)
                                }
                            }
                        }
                        if (appliedDelta == 0f && posf.first) {
                            rawX = stickyAnchorX
                        }
                    }
                    // The anchor follows the finger unless a snap held it above.
                    stickyAnchorX = rawX
                } else {
                    // Before slop, or with nothing pressed, the anchor follows the finger, so the
                    // first applied step counts only travel after the slop.
                    stickyAnchorX = rawX
                }
                lastTouchX = event.rawX
            }

            // Both end events stop both repeats.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeMessages(1)
                handler.removeMessages(2)
                isDragging = false
                parent.requestDisallowInterceptTouchEvent(false)
                if (isIndicatorDragging) {
                    val topStart = indicatorView.marginTop
                    // Row where the indicator was dropped, capped at curMaxTrack.
                    val finalRow = min(
                        round(indicatorView.marginTop.toFloat() / trackHeight).toInt() + 1,
                        curMaxTrack
                    )

                    // Unselected means the indicator sits on a free spot: the slider takes its top
                    // margin and start, and the dragged item gets the new row and x.
                    if (!indicatorView.isSelected) {
                        // 选区跟随信息条所在的行
                        (layoutParams as MarginLayoutParams).apply {
                            topMargin = topStart
                        }.also {
                            layoutParams = it
                        }
                        setThumbPositions(indicatorView.marginStart.toFloat(), indicatorView.width)
                        trackItems.find { it.selected }?.apply {
                            positionX = indicatorView.marginStart
                            track = finalRow
                        }
                    } else {
                        // 放入空轨道，其间的轨道依次上移或下移
                        val firstEmptyTrack = firstEmptyTrack
                        // Dropped onto an occupied row while an empty row exists: the rows in
                        // between shift toward the empty one. Empty row 4, drop on row 2: the
                        // dragged clip ends on row 3 and row 3's clips go to row 4. Empty row 1,
                        // drop on row 3: rows 2 and 3 move up and the dragged clip takes row 3.
                        val isDragUp = firstEmptyTrack > finalRow
                        trackItems.forEach {
                            if (it.selected) {
                                it.positionX = indicatorView.marginStart
                                it.track = finalRow
                            }
                            if (isDragUp) {
                                if (it.selected || it.track in finalRow + 1 until firstEmptyTrack) {
                                    it.track += 1
                                }
                            } else if (!it.selected && it.track in firstEmptyTrack + 1..finalRow) {
                                it.track -= 1
                            }
                        }
                        // Top margin from the dragged item's new row, (track - 1) * trackHeight.
                        trackItems.find { it.selected }?.apply {
                            (layoutParams as MarginLayoutParams).apply {
                                topMargin = (track - 1) * trackHeight
                            }.also { layoutParams = it }
                        }
                        setThumbPositions(indicatorView.marginStart.toFloat(), indicatorView.width)
                    }

                    indicatorView.isSelected = false
                    indicatorView.isSelected = false
                    indicatorView.visibility = View.GONE
                    // Reported before trackItems is cleared further down.
                    rangeChangeListener?.onTracksChanged(trackItems)
                    val moveDeltaA = round(leftThumb.x - leftThumbStartX)
                    val moveDeltaE = round(rightThumb.x - rightThumbStartX)
                    leftThumb.isSelected = false
                    rightThumb.isSelected = false
                    isIndicatorDragging = false
                    onTrackDragStateChanged(false)
                    setSelectedState(false)
                    rangeChangeListener?.let {
                        val posf = event.rawX
                        it.onRangeDragEnd()
                    }
                    // Emptied so the next drag starts from a fresh list.
                    trackItems.clear()
                    handled = false
                } else if (leftThumb.isSelected) {
                    leftThumb.isSelected = false
                    leftThumb.alpha = 1f
                    setSelectedState(false)
                    val delta = round(leftThumb.x - leftThumbStartX)
                    rangeChangeListener?.onThumbReleased(true)
                    handled = true
                } else if (rightThumb.isSelected) {
                    rightThumb.isSelected = false
                    rightThumb.alpha = 1f
                    setSelectedState(false)
                    val delta = round(rightThumb.x - rightThumbStartX)
                    rangeChangeListener?.onThumbReleased(false)
                    handled = true
                } else {
                    handled = false
                }
            }
        }
        // Any handled event keeps the parent from intercepting, except a gesture that began on the
        // info view.
        if (handled && !isInfoViewTouched) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return handled
    }

    /**
     * Called with false when an indicator drag ends.
     */
    abstract fun onTrackDragStateChanged(isDragging: Boolean)

    /**
     * Scratch array for getLocationOnScreen in the two screen-x getters; those run only after
     * construction.
     */
    private val locationBuffer = IntArray(2)

    /**
     * 计算左或右 thumb 的吸附结果。
     * first 表示是否吸附到了吸附点，second 表示预计移动的距离。
     */
    fun resolveStickyPosition(
        rawX: Float,
        isMovingLeft: Boolean,
    ): Pair<Boolean, Float> {
        // True picks the left thumb's lookup, false the right's. On a snap, it stores the point
        // and returns the distance from the thumb edge, vibrating above 1 dp. Otherwise it returns
        // the rounded travel since the anchor. A snap at 120 with leftThumb.x 100 gives (true,
        // 20); no snap, anchor 500 and rawX 507.4 give (false, 7).
        val stickyX = if (isMovingLeft) stickyLeftX else stickyRightX
        if (stickyX >= 0) {
            lastStickyX = stickyX
            val delta = if (isMovingLeft) {
                round(stickyX - leftThumb.x)
            } else {
                round(stickyX - rightThumb.x + thumbWidth)
            }
            if (abs(delta) > hapticFeedbackDelta) {
                vibrateFeedback(this)
            }
            return Pair(true, delta)
        } else {
            lastStickyX = -1f
        }
        val delta = round(rawX - stickyAnchorX)
        return Pair(false, delta)
    }

    /**
     * Returns an unselected clip on that row whose span overlaps the indicator placed at
     * positionX; spans that only touch edge to edge do not count. For a clip at 100 with width 50,
     * a 40 px indicator at 140 overlaps, but at 150 it does not.
     */
    fun findTrackAt(targetTrack: Int, positionX: Int): TrackItem? {
        return trackItems.find { trackItem ->
            trackItem.track == targetTrack &&
                    !trackItem.selected &&
                    trackItem.positionX + trackItem.width > positionX &&
                    positionX + indicatorView.width > trackItem.positionX
        }
    }

    /**
     * Moves existing marks for a new scale, without adding or removing any.
     */
    fun updateKeyframePositions(durationF: Float) {
        if (visibility != View.VISIBLE) return
        val keyframes = this.keyframeLayout ?: return
        keyframes.children.forEach { child ->
            val keyFrameInfo = child.getTag(R.id.tag_keyframe) as? KeyframeInfo ?: return@forEach
            // Like addKeyFrame, this centres the view on the time position.
            child.x = round(keyFrameInfo.timeUs / 1000 * durationF - keyframeViewWidth / 2)
        }
    }

    /**
     * Reuses mark views by index, creates extra ones through MediaEditUtils.addKeyframeView, and
     * removes leftovers, so the children match the clip's keyframe list one to one.
     */
    fun addKeyFrame(clip: MediaInfo, durationF: Float) {
        val keyFrames = this.keyframeLayout ?: return
        // 持续时长
        val duration = durationF

        val oldFrames = keyFrames.children.toMutableList()
        val unusedFrames = oldFrames.toMutableList()
        for ((index, keyframe) in clip.getKeyframeList().withIndex()) {
            // timeUs 2,000,000 divided by 1000 gives 2000; times 0.05 is 100; less half of a 32 px
            // mark gives 84.
            val start = round(keyframe.timeUs / 1000 * duration - keyframeViewWidth / 2)
            val view = oldFrames.getOrNull(index)?.also { unusedFrames.remove(it) }
                ?: MediaEditUtils.addKeyframeView(keyFrames)
            view.x = start
            view.setTag(R.id.tag_keyframe, keyframe)
            view.setOnClickListener { }
        }

        unusedFrames.forEach {
            keyFrames.removeView(it)
        }
    }

    /**
     * Shifts the view left by one thumb so the range start, not the left thumb, lands at x:
     * setX(100) with 20 px thumbs places the view at 80.
     */
    override fun setX(x: Float) {
        super.setX(round(x - thumbWidth))
    }

    /**
     * One 2 px step of the pressed thumb, in the direction the finger moved from the anchor.
     */
    fun handleSwipeScroll() {
        val isLeft = touchX < stickyAnchorX
        if (leftThumb.isSelected) {
            if (isLeft) {
                moveLeftThumb(-2f)
            } else {
                moveLeftThumb(2f)
            }
        } else if (rightThumb.isSelected) {
            if (isLeft) {
                moveRightThumb(-2f)
            } else {
                moveRightThumb(2f)
            }
        }
    }

    /**
     * Uses the same limits as trimming. A full step reports onThumbAutoScroll and reposts message
     * 1, so the loop runs every 10 ms until a limit clamps the thumb and the loop is cancelled
     * below.
     */
    fun moveLeftThumb(distance: Float) {
        val newLeftX = round(leftThumb.x + distance)
        val minX = round(rightThumb.x - thumbWidth)
        val minX2 = this.leftBoundX
        val maxX = minX - this.minWidth
        leftThumb.alpha = if (newLeftX > minX2 && newLeftX < maxX) 1f else 0.5f

        if (newLeftX in minX2..maxX) {
            leftThumb.x = newLeftX
            infoView.x = leftThumb.x + thumbWidth
            requestLayout()
            rangeChangeListener?.onThumbAutoScroll(true, distance, 0f, isSwipingLeft)
            onThumbMoved(distance)
            handler.sendEmptyMessageDelayed(1, 10)
            return
        } else if (newLeftX < minX2) {
            if (leftThumb.x != minX2) {
                val delta = minX2 - leftThumb.x
                leftThumb.x = minX2
                infoView.x = leftThumb.x + thumbWidth
                requestLayout()
                rangeChangeListener?.onThumbAutoScroll(true, delta, 0f, isSwipingLeft)
                onThumbMoved(delta)
            }
        } else if (newLeftX > maxX) {
            if (leftThumb.x != maxX) {
                val delta = maxX - leftThumb.x
                leftThumb.x = maxX
                infoView.x = leftThumb.x + thumbWidth
                requestLayout()
                rangeChangeListener?.onThumbAutoScroll(true, delta, 0f, isSwipingLeft)
                onThumbMoved(delta)
            }
        }
        handler.removeMessages(1)
    }

    /**
     * Mirror of moveLeftThumb for the right edge; the info view keeps its x and onThumbMoved is
     * not called.
     */
    fun moveRightThumb(distance: Float) {
        val newRightX = round(rightThumb.x + distance)
        val minX = round(leftThumb.x + thumbWidth + minWidth)
        val maxX = this.rightBoundX
        rightThumb.alpha = if (newRightX > minX && newRightX < maxX) 1f else 0.5f

        if (newRightX in minX..maxX) {
            rightThumb.x = newRightX
            requestLayout()
            rangeChangeListener?.onThumbAutoScroll(false, 0f, distance, isSwipingLeft)
            handler.sendEmptyMessageDelayed(1, 10)
            return
        } else if (minX > newRightX) {
            if (rightThumb.x != minX) {
                val delta = round(minX - rightThumb.x)
                rightThumb.x = minX
                requestLayout()
                rangeChangeListener?.onThumbAutoScroll(false, 0f, delta, isSwipingLeft)
            }
        } else if (newRightX > maxX) {
            if (rightThumb.x != maxX) {
                val delta = round(maxX - rightThumb.x)
                rightThumb.x = maxX
                requestLayout()
                rangeChangeListener?.onThumbAutoScroll(false, 0f, delta, isSwipingLeft)
            }
        }
        handler.removeMessages(1)
    }

    /**
     * Hook run after the left thumb moves, receiving the distance it actually moved.
     */
    open fun onThumbMoved(movedDistance: Float) {}

    /**
     * All children start at x 0, and their x property positions them. With height 80 and
     * thumbHeight 64, the thumbs span 8 to 72 vertically.
     */
    final override fun onLayout(changed: Boolean, i: Int, i2: Int, i3: Int, i4: Int) {
        val topY = (height - thumbHeight) / 2
        val bottomY = height - topY
        leftThumb.layout(0, topY, thumbWidth, bottomY)
        rightThumb.layout(0, topY, thumbWidth, bottomY)
        infoView.layout(0, 0, infoView.measuredWidth, height)
    }

    /**
     * onMeasure updates infoView width
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures the view and both thumbs with an exact spec of the given size; onLayout still
        // gives each thumb only thumbWidth.
        val wid1 = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.EXACTLY
        )
        super.onMeasure(wid1, heightMeasureSpec)
        leftThumb.measure(wid1, heightMeasureSpec)
        rightThumb.measure(wid1, heightMeasureSpec)
        // Info view width equals the gap: left at 0, right at 220 with 20 px thumbs gives 200.
        val infoThumbWidth =
            round(rightThumb.x - leftThumb.x - thumbWidth).toInt()
        val wid2 = MeasureSpec.makeMeasureSpec(infoThumbWidth, MeasureSpec.EXACTLY)
        infoView.measure(wid2, heightMeasureSpec)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the auto-scroll loops once the view leaves the window.
        handler.removeMessages(1)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Replaces all snap points at once.
     */
    fun setStickyPoints(stops: Set<Float>) {
        _stickyX.clear()
        _stickyX.addAll(stops)
    }

    // The slider's steps under the names the timeline uses.

    /** Puts the thumbs around a range starting at x and width px wide. */
    fun setRange(x: Float, width: Int) = setThumbPositions(x, width)

    /**
     * Same layout step as setRange.
     */
    fun layoutRange(x: Float, width: Int) = setThumbPositions(x, width)

    /**
     * Minimum gap in px kept between the thumbs while trimming.
     */
    fun setMinWidth(width: Int) {
        minWidth = width.toFloat()
    }

    /**
     * The JvmName avoids a JVM clash with the setter generated for the lateinit indicatorView; an
     * indicator drag reads the view, which throws if it was never assigned.
     */
    @JvmName("assignIndicatorView")
    fun setIndicatorView(view: View) {
        indicatorView = view
    }

    fun setStickySet(stops: Set<Float>) = setStickyPoints(stops)

    /** The snap points (the audio beats are added to them while a clip is trimmed). */
    val beats: MutableSet<Float> get() = _stickyX

    /** The timeline scrolled to scrollX: the keyframe under the playhead becomes the selected one. */
    fun onScroll(scrollX: Int) = updateKeyframeSelection(scrollX)

    /** The left thumb's inner edge and the right thumb's, in the track's coordinates. */
    fun getSliderPosition(): Pair<Float, Float> = Pair(x + leftThumb.x + thumbWidth, x + rightThumb.x)

    /** Lays the clip's keyframe marks on the range again. */
    open fun updateKeyframes(info: MediaInfo, pxPerMs: Float) = addKeyFrame(info, pxPerMs)

    /** [addKeyFrame] under the name the pip and audio sliders call. */
    fun bindKeyframes(info: MediaInfo, pxPerMs: Float) = addKeyFrame(info, pxPerMs)

    /**
     * GONE takes the view out of layout; the keyframe methods and selectedKeyframeInfo return
     * early while it is not VISIBLE.
     */
    fun setSliderVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Message 1 steps the pressed thumb; message 2 steps the range by 2 px and places the
         * indicator again, since no touch event arrives while the finger rests.
         */
        @JvmStatic
        fun handleHandlerMessage(slider: TrackRangeSlider, msg: Message) {
            when (msg.what) {
                1 -> {
                    slider.handleSwipeScroll()
                }
                2 -> {
                    // Only the left zone is checked here, so anything else steps right.
                    val direction = if (slider.isSwipingLeft) -2f else 2f
                    val curMarginStart = slider.infoView.x.toInt() - slider.thumbWidth
                    val expectMarginStart = slider.indicatorView.marginStart
                    // Same out-of-step test as in ACTION_MOVE: with force, the indicator takes its
                    // snapped margin; otherwise it follows the range start.
                    val forceMove = curMarginStart != expectMarginStart
                    slider.moveRangeBy(direction)
                    // 自动滚动时触摸事件不再变化，需要在这里更新信息条的位置
                    slider.updateIndicatorPosition(
                        if (forceMove) slider.indicatorNewMarginStart else slider.infoView.x.toInt() - slider.thumbWidth,
                        forceMove
                    )
                }
            }
        }
    }
}
