/*
 * Routes gesture callbacks to one target, chosen by kind, and casts target to the type that kind
 * expects. Kind 0 handles double taps on a TimelineScaleHandler, and kind 1 starts a drag on a
 * TrackRangeSlider on long press. Kind 2 starts clip reordering on a MultiThumbnailSequenceView on
 * long press. Kind 3 closes a ProFeatureTrialDialog on a downward fling or a tap above its
 * content. Any callback a kind does not handle falls back to the default SimpleOnGestureListener
 * behaviour, and a target of the wrong type for its kind makes the cast throw.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.graphics.Bitmap
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackRangeSlider
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MultiThumbnailSequenceView
import com.synerix.android.mvmaker.mveditor.reward.ProFeatureTrialDialog
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.round
import app.util.CommonUtils
import ui.KeyboardUtils

class TrackGestureListener(
    val target: Any, val kind: Int
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                // The tap point is stored as the scale focus and the handler's mode is set to 1.
                // Returning true marks the double tap as consumed.
                val target = target as TimelineScaleHandler
                target.focusX = event.x
                target.focusY = event.y
                target.mode = 1
                return true
            }
            else -> return super.onDoubleTap(event)
        }
    }

    override fun onDown(event: MotionEvent): Boolean {
        when (kind) {
            // For kind 3 the down event is reported as handled, while the default returns false.
            3 -> return true
            else -> return super.onDown(event)
        }
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        when (kind) {
            3 -> {
                // Without the starting event no distance can be measured, so the fling is not
                // consumed.
                if (e1 == null) return false
                val distance = e2.y - e1.y
                // Only a downward move of more than 150 px closes the dialog. For example, a down
                // at y 100 and a fling ending at y 300 give 200 and finish it; an upward fling
                // gives a negative distance and is ignored.
                if (distance > 150f) {
                    val target = target as ProFeatureTrialDialog
                    target.finish()
                    return true
                }
                return false
            }
            else -> return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onLongPress(event: MotionEvent) {
        when (kind) {
            1 -> {
                super.onLongPress(event)
                val target = target as TrackRangeSlider
                // The drag starts only when the touch landed on the info view; otherwise only the
                // default long-press handling runs.
                if (target.isInfoViewTouched) {
                    // The message goes to Log only when level 3 is enabled, and also to LogHelper
                    // when debug is on.
                    if (CommonUtils.isLevelEnabled(3)) {
                        Log.d("TrackRangeSlider", "TrackRangeSlider.onLongPress")
                        if (CommonUtils.debugEnabled) {
                            LogHelper.debug("TrackRangeSlider", "TrackRangeSlider.onLongPress")
                        }
                    }
                    KeyboardUtils.performLongPressFeedback(this@TrackGestureListener.target as TrackRangeSlider)
                    
                    val target1 = this@TrackGestureListener.target as TrackRangeSlider
                    target1.dragging = true
                    target1.setSelectedState(true)
                    
                    val target2 = this@TrackGestureListener.target as TrackRangeSlider
                    val list = target2.trackItems
                    // trackItems is cleared and refilled, so it holds only what collectTrackItems
                    // returns now, or nothing when no listener is set.
                    list.clear()
                    
                    val target3 = this@TrackGestureListener.target as TrackRangeSlider
                    val rangeChangeListener = target3.rangeChangeListener
                    val items = rangeChangeListener?.collectTrackItems() ?: emptyList()
                    list.addAll(items)
                    
                    val target4 = this@TrackGestureListener.target as TrackRangeSlider
                    target4.rangeChangeListener?.onLongPressStart()
                    
                    val target5 = this@TrackGestureListener.target as TrackRangeSlider
                    target5.onTrackDragStateChanged(true)
                    
                    val target6 = this@TrackGestureListener.target as TrackRangeSlider
                    val layoutParams = target6.layoutParams
                    // A top margin of 0 is used when the slider's layout params carry no margins.
                    val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                    
                    val target7 = this@TrackGestureListener.target as TrackRangeSlider
                    val indicatorView = target7.indicatorView
                    // The indicator's params must be MarginLayoutParams, or this cast throws.
                    val params = indicatorView.layoutParams as ViewGroup.MarginLayoutParams
                    val infoView = target7.infoView
                    
                    // The indicator lines up with the info view, shifted left by the thumb width.
                    // For example, an info x of 120 and a thumb width of 20 give a marginStart of
                    // 100.
                    params.marginStart = infoView.x.toInt() - target7.thumbWidth
                    params.width = infoView.width
                    params.topMargin = topMargin
                    indicatorView.layoutParams = params
                    
                    // The indicator becomes visible only after its new layout params are set.
                    target7.indicatorView.visibility = View.VISIBLE
                }
            }
            2 -> {
                super.onLongPress(event)
                val target = target as MultiThumbnailSequenceView
                val videoClipView = target.rankVideoClipView
                // Reordering needs both a rank clip view and a current project. If either is
                // missing, the long press does nothing more.
                if (videoClipView != null) {
                    val project = StreamingProjectManager.currentProject
                    if (project != null) {
                        val mediaInfos = project.mediaInfos
                        val activeMedia = ArrayList<MediaInfo>()
                        for (item in mediaInfos) {
                            if (!item.placeholder) {
                                activeMedia.add(item)
                            }
                        }
                        
                        // Reordering starts only when more than one non-placeholder media item
                        // exists.
                        if (activeMedia.size > 1) {
                            target.dragging = true
                            target.getLocalVisibleRect(target.localRect)
                            val localRect = target.localRect
                            
                            // Index of the first visible thumbnail plus the offset of the touch point
                            val startIndex = floor(localRect.left.toFloat() / target.thumbnailWidth.value).toInt()
                            
                            target.getGlobalVisibleRect(target.globalRect)
                            val globalRect = target.globalRect
                            
                            // Example: visible left 250 and thumbnail width 100 give start 2; a
                            // touch 30 px into the visible area adds floor((50 + 30) / 100) = 0, so index 2.
                            var index = startIndex + floor(
                                (localRect.left.toFloat() % target.thumbnailWidth.value + event.rawX - globalRect.left) / target.thumbnailWidth.value
                            ).toInt()
                            
                            // The index is clamped to the thumbnailTasks range, so a touch past
                            // either end picks the first or the last thumbnail.
                            if (index < 0) index = 0
                            
                            val thumbnailTasks = target.thumbnailTasks
                            if (index >= thumbnailTasks.size) {
                                index = thumbnailTasks.size - 1
                            }
                            
                            val thumbnail = thumbnailTasks[index]
                            
                            val clipInfo = target.clipInfo
                            val mediaInfo = clipInfo?.mediaInfo
                            val validFilePath = mediaInfo?.validFilePath
                            
                            val icon = thumbnail
                            // Image clips use time 0. Other clips use the thumbnail's duration
                            // value as the time for both the cache lookup and the reorder.
                            val startTime = if (target.isImageClip) 0L else icon.duration
                            
                            var bitmap: Bitmap? = null
                            // The cache is queried only when a file path is present. A missing
                            // path or a cache miss leaves bitmap null.
                            if (!validFilePath.isNullOrEmpty()) {
                                val iconSource = target.iconGenerator.getIconFromCache(validFilePath, startTime, 0)
                                if (iconSource != null) {
                                    bitmap = iconSource
                                }
                            }
                            
                            // On a miss the icon is requested, but the reorder still starts now
                            // with a null bitmap.
                            if (bitmap == null) {
                                target.requestIcon(thumbnail)
                            }
                            
                            val rawX = round(event.rawX)
                            // clipInfo must be non-null here. Unlike the safe lookup above, the !!
                            // throws if it is null.
                            val mInfo = target.clipInfo!!.mediaInfo
                            // The raw x of the touch, rounded to the nearest pixel, is passed as
                            // the reorder start position.
                            videoClipView.startReorder(rawX.toInt(), mInfo, startTime, bitmap)
                        }
                    }
                }
            }
            else -> {
                super.onLongPress(event)
            }
        }
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        when (kind) {
            3 -> {
                val y = event.y
                val target = target as ProFeatureTrialDialog
                // A tap whose y is above the top of the content container closes the dialog. A tap
                // on or below it is not consumed.
                if (y < target.binding.contentContainer.top) {
                    target.finish()
                    return true
                }
                return false
            }
            else -> {
                return super.onSingleTapUp(event)
            }
        }
    }
}
