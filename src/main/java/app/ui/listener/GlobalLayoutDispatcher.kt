/*
 * Sets up the editing screens once their views have been laid out, as a single global-layout
 * listener that switches on an integer kind and casts the target to the matching screen object.
 * Most branches remove the listener from a view's tree observer and then adjust that view's
 * layout, touch area, focus or state. Kind 10 stays registered until its two text views have text,
 * and kind 11 until its container has a non-zero height. The largest branch, kind 4, compares the
 * inset display rectangle of the video frame with its transformed outline to decide whether the
 * reset button shows.
 */
package app.ui.listener

import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import clicks.setOnSingleClickListener
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.controller.BackgroundInfoListener
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipEditClickListener
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipEditController
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackView
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.VideoFrameResetClickHandler
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView
import com.synerix.android.mvmaker.mveditor.edit.view.RatioListAdapter
import com.synerix.android.mvmaker.mveditor.export.ExportFragment
import com.synerix.android.mvmaker.mveditor.home.SearchTemplateFragment
import com.synerix.android.mvmaker.mveditor.iap.ui.CheckSubscriptionPlansTask
import com.synerix.android.mvmaker.mveditor.iap.ui.SubscriptionPlanController
import com.synerix.android.mvmaker.mveditor.storage.FolderPickerPresenter
import com.synerix.android.mvmaker.mveditor.widget.AdaptiveTextView
import com.vidma.editor.R
import coroutine.CoroutineLauncher
import keyboard.KeyboardUtils
import logging.LogUtils
import units.DimenUtils
import kotlin.math.abs

/**
 * Shared [ViewTreeObserver.OnGlobalLayoutListener]; [kind] selects which handler runs
 * for [target].
 */
class GlobalLayoutDispatcher(
    private val target: Any,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The target must have the type that the branch casts to, or the cast throws
        // ClassCastException. A kind outside 4 to 11 matches no branch, so nothing runs and the
        // listener stays registered.
        when (kind) {
        4 -> {
            val controller = target as ClipEditController
            // Remove the global layout listener after the first layout pass.
            controller.binding.liveWindow.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // With no current project, the frame work is skipped, but the click listener and rank
            // callback below are still set.
            val project = StreamingProjectManager.currentProject
            if (project != null) {
                val drawRectController = controller.drawRectController
                val clipFrame = drawRectController.videoClip
                if (clipFrame != null) {
                    clipFrame.updateLayout()

                    // The same handler is read again below, so this non-null check decides whether
                    // the layout update and refresh at the end of this block run.
                    val videoFrame = drawRectController.getVideoFrameHandler().videoFrame
                    if (videoFrame != null) {
                        val videoFrameHandler = drawRectController.getVideoFrameHandler()
                        val frame = videoFrameHandler.videoFrame
                        val videoFrameBinding = videoFrameHandler.binding
                        if (frame != null) {
                            val videoFrameView = frame.liveWindow
                            // The displayed picture is centred in the live window. For example, a
                            // width of 1080 and a display width of 720 give a left edge of 180 and
                            // a right edge of 900. At 3 pixels per dp the 20 dp inset is 60 px,
                            // which shrinks that span to 240 to 840.
                            val temp = (videoFrameView.width - frame.displayWidth) / 2.0f
                            val temp2 = (videoFrameView.height - frame.displayHeight) / 2.0f
                            val videoFrameRect = RectF(
                                temp,
                                temp2,
                                frame.displayWidth + temp,
                                frame.displayHeight + temp2
                            )
                            val inset = DimenUtils.dpToPx(20.0f) * 1.0f
                            videoFrameRect.inset(inset, inset)
                            frame.getBoundsPath().apply {
                                reset()
                                moveTo(videoFrameRect.left, videoFrameRect.top)
                                lineTo(videoFrameRect.right, videoFrameRect.top)
                                lineTo(videoFrameRect.right, videoFrameRect.bottom)
                                lineTo(videoFrameRect.left, videoFrameRect.bottom)
                                close()
                            }

                            // The clip region is the rectangle's own bounds, so the region is the
                            // inset rectangle itself. setPath returns true only when the region it
                            // produces is not empty.
                            val temp4 = RectF().also { frame.getBoundsPath().computeBounds(it, true) }
                            val isVideoClipFrameHorizontalIsOverflow = frame.pivotCalc.value.setPath(
                                frame.getBoundsPath(), Region(
                                    temp4.left.toInt(), temp4.top.toInt(),
                                    temp4.right.toInt(), temp4.bottom.toInt()
                                )
                            )

                            val cornerPointList = frame.getTransformedCorners()
                            // A corner list that does not hold four points gives false. The
                            // intersection test is then skipped and the frame counts as
                            // overflowing.
                            val isVideoClipFrameVerticalIsOverflow = if (cornerPointList.size == 4) {
                                frame.getOutlinePath().apply {
                                    reset()
                                    moveTo(
                                        cornerPointList[0].x,
                                        cornerPointList[0].y
                                    )
                                    lineTo(
                                        cornerPointList[1].x,
                                        cornerPointList[1].y
                                    )
                                    lineTo(
                                        cornerPointList[2].x,
                                        cornerPointList[2].y
                                    )
                                    lineTo(
                                        cornerPointList[3].x,
                                        cornerPointList[3].y
                                    )
                                    close()
                                }
                                val boundsFVideoClipFrame = RectF()
                                frame.getOutlinePath().computeBounds(boundsFVideoClipFrame, true)
                                // The outline polygon is clipped to its own bounding box, so the
                                // region keeps the whole transformed frame. The result is true
                                // when that region is not empty.
                                frame.cornerCalc.value.setPath(
                                    frame.getOutlinePath(),
                                    Region(
                                        boundsFVideoClipFrame.left.toInt(),
                                        boundsFVideoClipFrame.top.toInt(),
                                        boundsFVideoClipFrame.right.toInt(),
                                        boundsFVideoClipFrame.bottom.toInt()
                                    )
                                )
                            } else {
                                false
                            }

                            // When both regions are non-empty, op keeps only their intersection in
                            // the region held by pivotCalc and returns whether that intersection
                            // is non-empty. The flag is false only when both regions exist and do
                            // not overlap.
                            val isVideoClipFrameOverflow = if (isVideoClipFrameHorizontalIsOverflow and isVideoClipFrameVerticalIsOverflow) {
                                frame.pivotCalc.value.op(
                                    frame.cornerCalc.value,
                                    Region.Op.INTERSECT
                                )
                            } else {
                                true
                            }

                            // Whether the background uses one of the special zoom values
                            val media = frame.media
                            val isZoomSpecialValue = if (media == null) {
                                LogUtils.log("VideoClipFrame") { "clip info is null" }
                                false
                            } else {
                                val backgroundInfo = media.backgroundInfo
                                // Both signs of scaleX count. For example, -5.004 gives an
                                // absolute value of 5.004, which is 0.004 from 5, so it matches. A
                                // value of 0.2 matches neither 5 nor 0.1.
                                abs(abs(backgroundInfo.scaleX) - 5.0f) < 0.01f || abs(abs(backgroundInfo.scaleX) - 0.1f) < 0.01f
                            }

                            val isOverflowWithoutSpecialZoom = isVideoClipFrameOverflow && !isZoomSpecialValue
                            // The reset button shows when the inset rectangle and the outline do
                            // not overlap, or when the zoom is one of the special values.
                            val showResetBtn = !isOverflowWithoutSpecialZoom

                            // The next call runs only when the button goes from not visible to
                            // visible, so later layouts that leave it visible do not repeat it.
                            if (showResetBtn && videoFrameBinding.tvReset.visibility != View.VISIBLE) {
                                com.google.common.base.m_2.j0("ve_3_16_video_pic_reset_show")
                            }
                            videoFrameBinding.tvReset.visibility = if (showResetBtn) View.VISIBLE else View.GONE
                            if (videoFrameBinding.tvReset.visibility == View.VISIBLE) {
                                // The handler gets both the frame and its handler, and it is set
                                // again each time this pass leaves the button visible.
                                videoFrameBinding.tvReset.setOnSingleClickListener(
                                    VideoFrameResetClickHandler(frame, videoFrameHandler)
                                )
                            }
                        } else {
                            videoFrameBinding.tvReset.visibility = View.GONE
                        }

                        videoFrame.updateLayout()
                        drawRectController.refreshForObject(videoFrame)
                    }
                } else {
                    // Create the clip frame on the first layout
                    val videoClipFrame = VideoClipFrame(
                        controller.binding.liveWindow,
                        "video_clip_frame_flag",
                        project.timeline,
                        BackgroundInfoListener(controller, project, 1),
                    )
                    // The new frame is stored on the controller, so a later run of this handler
                    // finds it and takes the update path above instead of creating another one.
                    videoClipFrame.updateLayout()
                    drawRectController.videoClip = videoClipFrame
                }
            }

            controller.panelBinding.actionView.setOnClickListener(ClipEditClickListener(controller, 1))

            controller.ctaBinding.rankView.setRankVideoCallback(controller.snapshotHelper)
        }
        5 -> {
            val cropFragment = target as CropFragment
            cropFragment.mediaInfo?.transform2DInfo?.getRatio()?.let { value ->
                (cropFragment.binding.rulerList.adapter as? RatioListAdapter)?.updateSelection(value)
            }
            // The listener is removed whether or not a ratio was found, so the selection is
            // attempted on one layout pass only.
            cropFragment.binding.rulerList.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
            6 -> {
                val trackView = target as VideoFxTrackView
                // The listener is removed before the margin update, so a layout pass that the
                // update may cause does not run this handler again.
                trackView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                trackView.updatePlaceholderMargin()
            }
            7 -> {
                val t = target as TimeLineView
                t.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The listener is removed first for the same reason as in kind 6, and the timeline
                // refreshes once.
                t.refresh()
            }
            8 -> {
                val fragment = target as ExportFragment
                // 移除视图树监听
                fragment.binding.thirdIcon.viewTreeObserver
                    .removeOnGlobalLayoutListener(this)

                // 扩大点击区域
                val rect = Rect()
                // getHitRect gives the icon's bounds in its parent's coordinates, which is why the
                // delegate below goes on the parent.
                fragment.binding.thirdIcon.getHitRect(rect)
                // 往四周扩大16dp
                val padding = fragment.context.resources.getDimensionPixelSize(R.dimen.dp_16)
                // If dp_16 resolves to 48 px, a 72 by 72 hit rect grows to 168 by 168 in the
                // parent.
                rect.left -= padding
                rect.top -= padding
                rect.right += padding
                rect.bottom += padding
                // 关联TouchDelegate
                val closeView = fragment.binding.thirdIcon
                // A view holds a single touchDelegate, so this replaces any delegate the parent
                // already had.
                val closeViewDelegate = TouchDelegate(rect, closeView)
                (closeView.parent as View).touchDelegate = closeViewDelegate
            }
            // Focus the search input and show the keyboard once
            9 ->{
                val searchTemplateFragment = target as SearchTemplateFragment
                if(searchTemplateFragment.autoFocus) {
                    searchTemplateFragment.binding.fdEditorView.requestFocus()
                    KeyboardUtils.showSoftInput(
                        searchTemplateFragment.binding.fdEditorView.context,
                        searchTemplateFragment.binding.fdEditorView
                    )
                    // The flag is cleared so that focus and keyboard are requested only once, even
                    // if this handler runs again later.
                    searchTemplateFragment.autoFocus = false
                }
                val binding = searchTemplateFragment.binding
                binding.root.viewTreeObserver
                    .removeOnGlobalLayoutListener(this)
            }
            10 ->{
                val controller = target as SubscriptionPlanController
                val binding = controller.binding

                // 等待两个文本都有内容后再继续
                if (TextUtils.isEmpty(binding.durationText.text) ||TextUtils.isEmpty(binding.countText.text)) {
                    // The early return leaves the listener attached, so this check runs again on
                    // each layout until both texts are filled.
                    return
                }

                // The launched flag and the empty item list together keep the plan check to one
                // start, and only while no items are loaded.
                if (!controller.launched && controller.items.isEmpty()) {
                    controller.launched = true

                    // Dispatchers.Default runs the check task off the main thread.
                    CoroutineLauncher.launch(
                        kotlinx.coroutines.f0_2.i(controller.activity),
                        kotlinx.coroutines.Dispatchers.Default,
                        CheckSubscriptionPlansTask(controller, null),
                        2
                    )
                }
                // The listener is removed whether or not the task was started.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            // Keep the folder list above the bottom container
            11 ->{
                val folderPresenter = target as FolderPickerPresenter
                val binding = folderPresenter.binding
                // While the container has zero height, the listener stays attached and waits for a
                // later layout pass.
                if (binding.linearContainer.height > 0) {
                    binding.linearContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val layoutParams =
                        binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                    // The list's bottom margin equals the container height. For example, a
                    // container 180 px tall gives a 180 px margin, so the last rows stay above it.
                    layoutParams.bottomMargin = binding.linearContainer.height
                    // Assigning the layout params back makes the list take the new margin on its
                    // next layout.
                    binding.recyclerView.layoutParams = layoutParams
                }
            }
        }
    }
}
