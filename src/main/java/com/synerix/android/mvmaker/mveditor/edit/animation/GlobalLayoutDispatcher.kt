/*
 * Runs one of several layout-dependent tasks, picked by the integer kind, on a global layout pass.
 * target and payload are untyped and cast inside each branch, so the caller must pass the pair of
 * types that branch expects. Any kind outside 0 to 10 takes the last branch, which expects a
 * RecyclerView and a ToolAdapter. Some branches remove the listener on their first call. Others
 * wait until a measured width or height is nonzero, so they keep running on later layout passes
 * until the view has a size. Each branch removes itself from one particular view's observer, so it
 * must be registered on that view to be removed.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import android.graphics.PointF
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.RelativeLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropLiveWindowController
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TemplateAudioTrimFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TemplateVideoTrimFragment
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.SearchAudioAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.auto.SearchMusicAdapter
import com.synerix.android.mvmaker.mveditor.edit.timeline.RankVideoClipView
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import com.synerix.android.mvmaker.mveditor.export.ExportItemHolder
import com.synerix.android.mvmaker.mveditor.home.ToolAdapter
import com.vidma.editor.R
import app.databinding.EditDialogBinding
import app.databinding.EditTextBinding
import app.databinding.ExportResultBinding
import app.audio.SizeConstants
import android.app.Activity as k_2
import keyboard.showKeyboard
import kotlin.jvm.internal.Ref
import dimens.dp
import app.util.CommonUtils

/**
 * One-shot global layout callback; [kind] selects which [target]/[payload] pair is handled.
 */
class GlobalLayoutDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Called on every layout pass of the tree the listener is attached to, until the active branch
     * removes it.
     */
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val bannerView = target as View
                // The banner is hidden first, then the controller updates it. The listener is
                // removed afterwards, so this runs on the first layout pass only.
                bannerView.visibility = View.INVISIBLE
                (payload as PaidBannerController).updateBanner()
                bannerView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
            1 -> {
                val cropController = target as CropLiveWindowController
                // Logging is gated by a level check. The LogHelper copy is written only when
                // debugEnabled is also set.
                if (
                    CommonUtils.isLevelEnabled(4)
                ) {
                    val msg = "method-> onGlobalLayout width: " +
                            "${cropController.liveWindow.width} height: ${cropController.liveWindow.height}"
                    Log.i("VidmaLiveWindowExtra", msg)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("VidmaLiveWindowExtra", msg)
                    }
                }
                // Setup needs a measured live window and the shared flag at index 0 still false.
                // The flag is set to true near the end, so the block runs once even if a later
                // layout pass arrives first.
                if (
                    cropController.liveWindow.width != 0 &&
                    cropController.liveWindow.height != 0 &&
                    !(payload as BooleanArray)[0]
                ) {
                    cropController.initCenterPoint("OnGlobalLayoutListener")
                    //裁剪布局初始化适配
                    val ratioInfo = cropController.ratioInfo
                    // The cut rectangle size comes from one of three branches: original ratio with
                    // a known aspectRatio, original ratio without one, or any other ratio.
                    var realSizeF: PointF?
                    if (
                        ratioInfo.isOriginal && cropController.aspectRatio > 0f
                    ) {
                        //针对原比例做优化适配
                        val mLayoutParent =
                            cropController.viewHolder.rootLayoutLazy.value
                        // The parent is reduced by two ITEM_SIZE margins on each axis. For
                        // example, a 1000x1200 parent with ITEM_SIZE 50 and aspectRatio 0.5 gives
                        // width 900, which needs height 1800. That exceeds the 1100 budget, so the
                        // size becomes 550x1100.
                        val layoutCutWidth = mLayoutParent.width
                        val layoutCutHeight = mLayoutParent.height - SizeConstants.ITEM_SIZE * 2
                        realSizeF = PointF()
                        realSizeF.x = (layoutCutWidth - SizeConstants.ITEM_SIZE * 2).toFloat()
                        realSizeF.y = realSizeF.x / cropController.aspectRatio
                        if (realSizeF.y > layoutCutHeight) {
                            realSizeF.x = layoutCutHeight * cropController.aspectRatio
                            realSizeF.y = layoutCutHeight.toFloat()
                        }
                    } else if (ratioInfo.isOriginal) {
                        //全视频 用布局大小
                        realSizeF = cropController.calcFullCutSize()
                    } else {
                        //其他比例适配
                        realSizeF = cropController.calcCutRectSize(ratioInfo)
                    }
                    // Only a non-null size updates aspectRatio and the cut rectangle. An original
                    // ratio passes -1f to setWidthHeightRatio, and other ratios pass the computed
                    // width/height.
                    if (realSizeF != null) {
                        //计算新的 比例
                        cropController.aspectRatio = realSizeF.x * 1.0f / realSizeF.y
                        cropController.setCutRectSize(
                            realSizeF,
                            "changeCutRectViewNoScale"
                        )
                        if (ratioInfo.isOriginal) {
                            cropController.cutRectLayout.setWidthHeightRatio(-1f)
                        } else {
                            cropController.cutRectLayout.setWidthHeightRatio(
                                realSizeF.x * 1.0f / realSizeF.y
                            )
                        }
                        cropController.ratioInfo = ratioInfo
                    }
                    // A null size falls back to (0,0), so calcMinScale always receives a point.
                    if (realSizeF == null) {
                        realSizeF = PointF(0.0f, 0.0f)
                    }
                    cropController.minScale = cropController.calcMinScale(realSizeF)
                    // Scale, baseScale and both pivots are multiplied by the same factor, so
                    // translation stays in step with zoom. For example, realScale 2 and minScale 1
                    // give deltaScale 0.5, which halves all four values. realScale then equals
                    // minScale.
                    if (cropController.realScale != cropController.minScale) {
                        val deltaScale = cropController.minScale / cropController.realScale
                        cropController.cropState.scale = cropController.cropState.scale * deltaScale
                        cropController.cropState.baseScale *= deltaScale
                        cropController.cropState.pivotX *= deltaScale
                        cropController.cropState.pivotY *= deltaScale
                        cropController.realScale = cropController.minScale
                    }
                    // The pivot is rescaled when the stored offset width differs from the current
                    // width. For example, pivotX 100, cropOffsetX 500 and width 1000 give 200. The
                    // >0 check also keeps the division away from zero.
                    if (
                        cropController.cropOffsetX > 0 &&
                        cropController.cropOffsetX != cropController.liveWindow.width
                    ) {
                        cropController.cropState.pivotX *=
                            1f * cropController.liveWindow.width / cropController.cropOffsetX
                    }
                    if (
                        cropController.cropOffsetY > 0 &&
                        cropController.cropOffsetY != cropController.liveWindow.height
                    ) {
                        cropController.cropState.pivotY *=
                            1f * cropController.liveWindow.height / cropController.cropOffsetY
                    }
                    // The restored rotation, scale and translation from cropState are applied to
                    // the live window.
                    cropController.liveWindow
                        .setRotation(cropController.cropState.rotation.toFloat())
                    cropController.scaleLiveWindow(cropController.cropState.scale, "")
                    cropController.liveWindow
                        .translationX = cropController.cropState.pivotX
                    cropController.liveWindow
                        .translationY = cropController.cropState.pivotY
                    // The corners of the unscaled live window are placed around centerPoint. For
                    // example, center (540,400) and size 1080x800 give LT (0,0) and RB (1080,800).
                    val pointLT = PointF()
                    val pointRB = PointF()
                    val halfWidth = cropController.liveWindow.width * 1.0f / 2
                    val halfHeight: Float =
                        cropController.liveWindow.height * 1.0f / 2
                    pointLT.x = cropController.centerPoint.x - halfWidth
                    pointLT.y = cropController.centerPoint.y - halfHeight
                    pointRB.x = cropController.centerPoint.x + halfWidth
                    pointRB.y = cropController.centerPoint.y + halfHeight
                    //恢复裁剪 使用的数据
                    val oldScale = cropController.cropState.scale
                    val degree = cropController.cropState.rotation
                    if (CommonUtils.isLevelEnabled(4)) {
                        val msg = ("method->initData oldScale: " + oldScale
                                + " degree: " + degree
                                + " mTransformData.maskTransX: " + cropController.cropState.pivotX
                                + " mTransformData.maskTransY: " + cropController.cropState.pivotY)
                        Log.i("VidmaLiveWindowExtra", msg)
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("VidmaLiveWindowExtra", msg)
                        }
                    }
                    //转换坐标点，计算出预览界面上的VideoFx框体区域
                    if (CommonUtils.isLevelEnabled(4)) {
                        val msg = "method->initData before " +
                                "mCenterPoint: " + cropController.centerPoint +
                                " pointLT: " + pointLT + " pointRB: " + pointRB
                        Log.i("VidmaLiveWindowExtra", msg)
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("VidmaLiveWindowExtra", msg)
                        }
                    }
                    // Both corners go through the same scale, rotation and pivot around the
                    // current centerPoint, and centerPoint is then set to the midpoint of the two
                    // corners.
                    CropLiveWindowController.transformPoints(
                        cropController,
                        pointLT,
                        cropController.centerPoint, oldScale, degree,
                        cropController.cropState.pivotX,
                        cropController.cropState.pivotY
                    )
                    CropLiveWindowController.transformPoints(
                        cropController,
                        pointRB,
                        cropController.centerPoint,
                        oldScale,
                        degree, cropController.cropState.pivotX,
                        cropController.cropState.pivotY
                    )
                    cropController.centerPoint.x = (pointLT.x + pointRB.x) / 2
                    cropController.centerPoint.y = (pointLT.y + pointRB.y) / 2

                    if (CommonUtils.isLevelEnabled(4)
                    ) {
                        val msg = "method->initData after " +
                                "mCenterPoint: " + cropController.centerPoint +
                                " pointLT: " + pointLT + " pointRB: " + pointRB
                        Log.i("VidmaLiveWindowExtra", msg)
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("VidmaLiveWindowExtra", msg)
                        }
                    }
                    // regionData is recomputed only after centerPoint is updated, because it is
                    // derived from the new center. The mirror is then applied from the stored flip
                    // state.
                    cropController.regionData = cropController.calcRegionData()
                    cropController.setMirror(cropController.cropState.flipped)
                    //默认初始化
                    (payload as BooleanArray)[0] = true
                    if (
                        cropController.useOriginalTransform
                    ) {
                        // applyRatio runs only when useOriginalTransform is set, after all the
                        // state above has been restored.
                        cropController.applyRatio(cropController.ratioInfo)
                    }
                    // remove global layout listener
                    cropController
                        .cutRectLayout
                        .viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }
            }
            2 -> {
                val dialogBinding = target as EditDialogBinding
                // The input takes focus before the IME is shown. API 30 and later use the view's
                // own insets controller, which can be null, hence the safe call. Older versions
                // build a compat controller on the activity window, so payload must be an Activity
                // only on that path.
                dialogBinding.etInput.requestFocus()
                when {
                    Build.VERSION.SDK_INT >= 30 -> {
                        dialogBinding.etInput.windowInsetsController
                            ?.show(WindowInsets.Type.ime())
                    }

                    else -> {
                        val activity = payload as k_2
                        activity.window?.let {
                            WindowInsetsControllerCompat(
                                it,
                                dialogBinding.etInput
                            )
                                .show(WindowInsetsCompat.Type.ime())
                        }
                    }
                }
                // Removal happens whatever the outcome, so the keyboard is requested on one layout
                // pass only.
                dialogBinding.etInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            3 -> {
                val fragment = target as TemplateAudioTrimFragment
                val media = payload as MediaInfo
                // The branch waits until the waveform has a width, then scrolls to the initial
                // trim position in proportion. For example, trim 3000 ms of 12000 ms on an 800 px
                // waveform scrolls 200 px.
                if (fragment.waveformView.value.width > 0) {
                    fragment.waveformView.value.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val percent = fragment.initialTrimInMs.toFloat() / media.durationMs
                    (fragment.trackContainer.value)
                        .scrollTo((fragment.waveformView.value.width * percent).toInt(), 0)
                }
            }
            4 -> {
                val fragment = target as TemplateVideoTrimFragment
                val media = payload as MediaInfo
                if (fragment.thumbnailSequenceView.value.width > 0) {
                    fragment.thumbnailSequenceView.value.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                    // Trim time is divided by playback speed and then by the visible duration. For
                    // example, 4000 ms at speed 2 over 8000 ms gives 0.25, which is 300 px on a
                    // 1200 px timeline. The wait checks the thumbnail view's width, but the scroll
                    // uses the timeline view's width.
                    val percent =
                        fragment.initialTrimInMs.toFloat() / media.mediaSpeed / media.visibleDurationMs
                    fragment.trackContainer.value.scrollTo(
                        (fragment.timeLineView.value.width * percent).toInt(), 0
                    )
                }
            }
            5 -> {
                val autoSearchAdapter = target as SearchAudioAdapter
                val searchViewBinding = payload as EditTextBinding
                // The keyboard is shown only while the adapter flag is set. Clearing the flag
                // stops later registrations from showing it again, and removal is unconditional.
                if (autoSearchAdapter.needsLayoutListener) {
                    searchViewBinding.fdEditorView.requestFocus()
                    searchViewBinding.fdEditorView.context.showKeyboard(searchViewBinding.fdEditorView)
                    autoSearchAdapter.needsLayoutListener = false
                }
                searchViewBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            6 -> {
                val autoSearchAdapter = target as SearchMusicAdapter
                val searchViewBinding = payload as EditTextBinding
                // This is the same flow as the audio search branch, applied to the music search
                // adapter.
                if (autoSearchAdapter.needsLayoutListener) {
                    searchViewBinding.fdEditorView.requestFocus()
                    searchViewBinding.fdEditorView.context.showKeyboard(searchViewBinding.fdEditorView)
                    autoSearchAdapter.needsLayoutListener = false
                }
                searchViewBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            7 -> {
                val rankVideoClipView = target as RankVideoClipView
                val scrollX = payload as Ref.IntRef
                // Removal comes first, so the scroll is attempted once. Only a positive stored
                // offset is applied, as a relative scroll.
                rankVideoClipView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (scrollX.element > 0) {
                    rankVideoClipView.scrollBy(scrollX.element, 0)
                }
            }
            8 -> {
                val trackView = target as TrackView
                val block = payload as () -> Unit
                val binding = trackView.binding
                // The callback waits until the audio track container has been measured, then
                // removes itself before running the block, so the block runs at most once.
                if (
                    binding.audioTrackContainer.width > 0
                ) {
                    trackView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    block.invoke()
                }
            }
            9 -> {
                val trackView = target as TrackView
                val proj = payload as MediaEditProject
                val binding = trackView.binding
                // The branch waits for the time label to have a width. The label width plus 2dp,
                // in pixels, is converted to milliseconds through the timeline's ms-per-pixel
                // scale. For example, 10 ms/px with a 100 px offset gives 1000 ms, and the project
                // is then extended to at least that duration.
                val textOffset = binding.timeText.width
                if (textOffset != 0) {
                    binding.timeText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val offsetPx = 2.0f.dp + textOffset
                    val timeInMs = (binding.timeLineView.timelineMsPerPixel * offsetPx).toLong()
                    proj.ensureTimelineDuration(timeInMs, "tap to add clip")
                    val flEmptyVideoClip = binding.flEmptyVideoClip
                    (flEmptyVideoClip.layoutParams as RelativeLayout.LayoutParams).apply {
                        width = 0
                        marginStart =
                            trackView.resources.getDimensionPixelSize(R.dimen.timeline_margin_horizontal)
                        marginEnd =
                            trackView.resources.getDimensionPixelSize(R.dimen.timeline_margin_horizontal)
                        removeRule(RelativeLayout.END_OF)
                        addRule(RelativeLayout.ALIGN_START, R.id.flTimeLine)
                        addRule(RelativeLayout.ALIGN_END, R.id.flTimeLine)
                    }.let(flEmptyVideoClip::setLayoutParams)
                    // The timeline duration is set to the same value the project was extended to,
                    // and the scroll clip info is refreshed.
                    binding.timeLineView.setDurationMs(timeInMs, 8)
                    trackView.scrollClipInfoOf().refresh()
                }
            }
            10 -> {
                val binding = target as ExportResultBinding
                // The branch waits for the card to be measured. The card is cleared only if it is
                // taller than 60% of the root. For example, a root of 1000 px clears cards taller
                // than 600 px.
                if (binding.cardView.height > 0) {
                    binding.cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (binding.cardView.height > binding.root.height * 0.6f) {
                        val holder = payload as ExportItemHolder
                        ExportItemHolder.clearCard(binding)
                    }
                }
            }
            else -> {
                // Item spacing needs the RecyclerView's measured width, so the update and the
                // removal wait until that width is positive.
                val recyclerView = target as RecyclerView
                val adapter = payload as ToolAdapter
                if (recyclerView.width > 0) {
                    adapter.updateItemSpacing(recyclerView)
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
    }
}
