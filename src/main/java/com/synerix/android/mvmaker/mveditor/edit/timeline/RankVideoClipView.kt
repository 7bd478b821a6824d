/*
 * Provides a RecyclerView overlay for drag-reordering the project's video clips. startReorder
 * builds one FrameItem per clip that is not a placeholder, taking each thumbnail from the cache or
 * requesting it asynchronously. It adds a header or footer item so the dragged clip lines up with
 * the current scroll, then hides parts of the timeline, attaches the adapter and the touch helper,
 * and shows itself. Requested thumbnails come back through onIconReady and are matched by the task
 * id stored in FrameItem.time. Hiding the view cancels those tasks. commitOrder hides the view and
 * reports the new order, or null if nothing moved, to the RankReorderHandler.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.ClipInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditEventObjects
import com.synerix.android.mvmaker.mveditor.edit.animation.GlobalLayoutDispatcher
import com.synerix.android.mvmaker.mveditor.edit.controller.RankReorderHandler
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.FrameItem
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.FrameType
import com.meicam.sdk.NvsIconGenerator
import reporting.ErrorReporter
import kotlin.jvm.internal.Ref
import listener.RankListener

class RankVideoClipView : RecyclerView, NvsIconGenerator.IconCallback {

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, -1)

    /**
     * startReorder refuses to run while this is true, and commitOrder clears it.
     */
    var isDragging = false

    var rankCallback: RankListener? = null

    /**
     * Holds the footer width in pixels that startReorder computes. It is not reset here.
     */
    @JvmField var trailingOffset = 0

    /**
     * Holds the header width in pixels that startReorder computes. It is not reset here.
     */
    @JvmField var leadingOffset = 0

    /**
     * Holds the clip being moved, which is passed to the handler only when the order changed. It
     * is cleared after each commit.
     */
    var draggedClip: MediaInfo? = null


    private val screenWidthLazy = lazy { Resources.getSystem().displayMetrics.widthPixels }

    private val thumbnailSizeLazy = lazy(
        RankVideoClipFrameHeightProvider(this)
    )

    /**
     * Holds the items in display order. Each item's index records its position at start, and time,
     * when not -1L, holds the id of its pending icon task.
     */
    @JvmField val frameItems = ArrayList<FrameItem>()

    private val iconGeneratorLazy = lazy { NvsIconGenerator() }

    companion object {

        /**
         * Exposes the touch helper, creating it on first access.
         */
        @JvmStatic
        fun RankVideoClipView.itemTouchHelperOf(
        ) = itemTouchHelperLazy.value

    }

    private val itemTouchHelperLazy = lazy(
        RankVideoClipTouchHelperFactory(this),
    )

    /**
     * This runs once per drag session, after startReorder. It hides the list, which also cancels
     * pending thumbnail tasks through setVisibility.
     */
    fun commitOrder() {
        visibility = GONE
        isDragging = false


        var isChanged =false
        val curFrameItems=ArrayList<MediaInfo>()
        for ((index,frameItem) in frameItems.withIndex()){
            // Header and footer items have no source media and are skipped.
            val materialClip: MediaInfo = frameItem.sourceMedia?:continue
            if (frameItem.type != FrameType.Thumbnail){
                continue
            }
            // Any item sitting away from the index assigned at start marks the order as changed.
            // For example, with a header at 0 and clips A and B at 1 and 2, swapping them puts B
            // at 1 with an index of 2.
            if (index != frameItem.index) {
                isChanged = true
            }

            // Gets the source of the next item, or null for the last item. A footer also yields
            // null.
            val nextFrameItem= if (index != frameItems.size-1){
                frameItems[index+1].sourceMedia
            }else{
                null
            }

            // If the clip now has a different following clip from the one recorded at start, its
            // transition is cleared. The last clip keeps null before and after, so its transition
            // is unchanged.
            val isTransitionChanged =  nextFrameItem != frameItem.targetMedia

            if (isTransitionChanged){
                materialClip.setTransitionInfo(null)
            }
            curFrameItems.add(materialClip)
        }
        // The listener must be a RankReorderHandler, or the cast throws. Passing (null, null)
        // tells it that nothing moved.
        if (isChanged) {
            com.google.common.base.m_2.j0("ve_3_15_video_reorder")
            rankCallback?.let { (it as RankReorderHandler).rankVideoClip(draggedClip, curFrameItems) }
        } else {
            rankCallback?.let { (it as RankReorderHandler).rankVideoClip(null, null) }
        }
        draggedClip = null
    }

    /**
     * Hiding the list cancels every icon task still pending, so thumbnails are not produced for a
     * hidden list.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != View.VISIBLE) {
            frameItems.forEach {
                if (it.time != -1L) {
                    iconGeneratorLazy.value.cancelTask(it.time)
                }
            }
        }
    }

    fun startReorder(
        scrollX: Int,
        curVideoClip: MediaInfo,
        trimIn: Long,
        bitmap: Bitmap?
    ) {
        if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
            Log.v("RankVideoClipView", "start2order")
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("RankVideoClipView", "start2order")
            }
        }
        // A second start during a drag is logged, reported and then ignored.
        if (isDragging) {
            CommonUtils.logError("RankVideoClipView") { "duplicated dragging motions!!" }
            ErrorReporter.report(IllegalStateException("duplicated dragging motions!!"))
            return
        }
        // If there is no project, nothing happens. Placeholders are excluded, so targetIndex
        // counts real clips only.
        val originVideoClips = (StreamingProjectManager.currentProject ?: return)
            .mediaInfoList
            .filter { !it.placeholder }
        val targetIndex = originVideoClips.indexOf(curVideoClip)
        if (targetIndex < 0) {
            return
        }
        draggedClip = curVideoClip

        frameItems.clear()

        // The callback is set before any request is made, so no result is missed.
        iconGeneratorLazy.value.setIconCallback(this)
        originVideoClips.forEachIndexed { index, clipInfo ->
            val targetC = originVideoClips.getOrNull(index + 1)
            val frameInfo = FrameItem(clipInfo, targetC)
            // The dragged clip uses the bitmap passed in, or else a frame at trimIn. Other clips
            // use the frame at time 0.
            if (clipInfo == curVideoClip) {
                if (bitmap == null) {
                    frameInfo.thumbnail =
                        iconGeneratorLazy.value.getIconFromCache(clipInfo.getValidFilePath(), trimIn, 0)
                    if (frameInfo.thumbnail == null) {
                        // On a cache miss, the task id is stored so that onIconReady can find this
                        // item.
                        frameInfo.time =
                            iconGeneratorLazy.value.getIcon(clipInfo.getValidFilePath(), trimIn, 0)
                    }
                } else {
                    frameInfo.thumbnail = bitmap
                }
            } else {
                frameInfo.thumbnail =
                    iconGeneratorLazy.value.getIconFromCache(clipInfo.getValidFilePath(), 0L, 0)
                if (frameInfo.thumbnail == null) {
                    frameInfo.time =
                        iconGeneratorLazy.value.getIcon(clipInfo.getValidFilePath(), 0L, 0)
                }
            }
            frameItems.add(frameInfo)
        }
        // Computes the centre of the dragged clip's thumbnail in list pixels. With thumbnails 100
        // wide and targetIndex 3, this gives 350.
        val beginPaddedThumbnail =
            targetIndex * thumbnailSizeLazy.value + thumbnailSizeLazy.value / 2
        val offset = Ref.IntRef()
        // A centre left of scrollX cannot be reached by scrolling. A header of the missing width
        // is added instead, and offset stays 0. For example, scrollX 500 gives a leadingOffset of
        // 150.
        if (beginPaddedThumbnail < scrollX) {
            leadingOffset = scrollX - beginPaddedThumbnail
            val padFrame0 = FrameItem(null, null)
            padFrame0.type = FrameType.Header
            frameItems.add(0, padFrame0)
        } else {
            // The list can scroll at most totalWidth - screenWidth. Any excess is added as a
            // footer. For example, 5 clips at 100 on a 400 screen allow 100. A centre at 350 with
            // scrollX 100 needs 250, so trailingOffset becomes 150 and offset becomes 250.
            if (originVideoClips.size * thumbnailSizeLazy.value - screenWidthLazy.value < beginPaddedThumbnail - scrollX) {
                // 需要向后补偿
                trailingOffset =
                    beginPaddedThumbnail - scrollX - (originVideoClips.size * thumbnailSizeLazy.value - screenWidthLazy.value)
                val padFrame1 = FrameItem(null, null)
                padFrame1.type = FrameType.Footer
                frameItems.add(padFrame1)
            }
            offset.element = beginPaddedThumbnail - scrollX
        }

        // Indices are assigned after the header is inserted, so the header is 0 and the clips
        // start at 1.
        frameItems.forEachIndexed { i, it ->
            it.index = i
        }

        // Hides the frames, the transitions and the range slider while the rank list covers them.
        rankCallback?.run {
            val callbackOwner = (this as RankReorderHandler).owner
            callbackOwner.editViewModel.emitEvent(EditEventObjects.RankStart)
            callbackOwner.timelineBinding.run {
                llFrames.visibility = View.INVISIBLE
                lfTransition.visibility = View.INVISIBLE
                frameRangeSlider.visibility = View.INVISIBLE
            }
        }
        // A new adapter is set for every session, built over the current frameItems.
        adapter = RankVideoClipAdapter(this)
        itemTouchHelperLazy.value.attachToRecyclerView(this)
        visibility = View.VISIBLE
        // After the next layout, offset is handed to a listener together with this view.
        viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutDispatcher(7, this, offset)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        iconGeneratorLazy.value.release()
    }

    /**
     * Null bitmaps are ignored. Only the first item with a matching task id is updated, and only
     * its row is refreshed.
     */
    override fun onIconReady(bitmap: Bitmap?, stamp: Long, taskId: Long) {
        if (bitmap == null) {
            return
        }
        frameItems.forEachIndexed { index, it ->
            if (it.time == taskId) {
                it.thumbnail = bitmap
                adapter?.notifyItemChanged(index)
                return@onIconReady
            }
        }
    }

    fun setRankVideoCallback(rankListener: RankListener?) {
        rankCallback = rankListener
    }
}
