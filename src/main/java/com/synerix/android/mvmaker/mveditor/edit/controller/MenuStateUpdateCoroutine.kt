/*
 * Suspending routine that brings the bottom edit menu and the clip popup buttons in line with the
 * clip selected in video edit mode. It polls until menu items are loaded, reads the clip facts
 * once (missing file, video or not, full visibility, play position, PiP placement, selected
 * keyframe), then walks every menu item and changes enable, visibility, selection or label only
 * where they differ, notifying just that row. Afterwards it sets the popup buttons either for a
 * fully visible clip or from the clip view's position against the track scroll offset. Outside
 * VideoMode nothing is updated.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.View
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.delay as delayMillis
import app.databinding.TimelineBinding4
import app.timeline.EditMode
import com.applovin.impl.sdk.DeferredAction
import com.synerix.android.media.editorbase.base.ClipInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide
import com.bumptech.glide.c_2
import com.vidma.editor.R
import kotlin.math.abs

/**
 * When stateChange is true and the selected clip's file is missing, a deferred action is posted
 * after the menu pass.
 */
class MenuStateUpdateCoroutine(
    private val adapter: BottomMenuAdapter,
    private val controller: VideoEffectController,
    private val stateChange: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the clip controller launches it in (the last argument is the launcher's continuation slot). */
    constructor(adapter: BottomMenuAdapter, controller: VideoEffectController, stateChange: Boolean, unused: kotlin.coroutines.Continuation<*>?) :
        this(adapter, controller, stateChange)

    /**
     * The launching scope is ignored; the work is the same as the no-argument form.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {

            // Wait until the menu items have been loaded
            while (!adapter.lineItems.isNotEmpty()) {
                // Polls in 10 ms steps until lineItems has entries; if it never fills, the routine
                // keeps waiting until its coroutine is cancelled.
                delayMillis(10L)
            }
            // A null or non-video mode skips everything below, including the popup buttons.
            val editMode = controller.editViewModel.editModeLiveData.value
            if (editMode == EditMode.VideoMode) {
                val clipInfo = controller.selectedMediaInfo
                // With no selected clip both flags read false, so a null clip is handled like a
                // present, non-video clip.
                val missingFile = clipInfo?.isMissingFile == true
                val isVideo = clipInfo?.isVideo == true
                // The split icon is disabled only when the clip's file is missing.
                controller.binding.iconSplit.isEnabled = !missingFile
                // Read once and used both for the Split item and to choose the popup-button branch
                // at the end.
                val fullyVisibleVideoClip = controller.isCurrentClipFullyVisible
                // Falls back to 0 when no project is open.
                val streamingEngineTime = StreamingProjectManager.currentProject?.playPositionMs?:0L
                val currentVideoClip = controller.selectedMediaInfo
                // Example: in 1000 ms, out 5000 ms, play position 3000 ms on a video clip gives
                // true; with no clip both bounds are 0 and isVideo is false, so the result is
                // false.
                val showFreezeFrame =((currentVideoClip?.inPointMs?:0L) <= streamingEngineTime
                        && streamingEngineTime <= (currentVideoClip?.outPointMs?:0L) && currentVideoClip?.isVideo?:false)
                val currentTimeUs = controller.currentTimeUs
                // PiP placement needs the file present and canPlaceClip to accept the current time
                // with these arguments.
                val enablePip = !missingFile && TimelineEditUtils.canPlaceClip(
                    (4),
                    currentTimeUs,
                    100L
                )
                // Read once before the loop and shared by the Keyframe branch and the per-item
                // keyframe refresh.
                val keyFrameInfo = controller.trackView.selectedKeyframeInfoInVideoClip
                // Items are updated on the adapter attached to trackList, not necessarily the one
                // polled above; if it is not a BottomMenuAdapter the menu pass and deferred post
                // are skipped, but the popup buttons below still update.
                val recyclerAdapter = controller.binding.trackList.adapter as? BottomMenuAdapter

                if (recyclerAdapter != null) {
                // Each branch compares before writing and notifies with payload Unit only for a
                // changed row, so unchanged rows are not rebound.
                recyclerAdapter.items.forEachIndexed() {   i, item ->
                        when (item.btnAction) {
                            EditMenuItem.Duplicate,
                            EditMenuItem.Bg,
                            EditMenuItem.Filter,
                            EditMenuItem.Adjust,
                            EditMenuItem.Chroma,
                            EditMenuItem.Opacity,
                        EditMenuItem.Crop,
                            EditMenuItem.Fx  -> {
                                // These actions depend only on the source file being present.
                                if (item.isEnableClick != !missingFile) {
                                    item.isEnableClick = !missingFile
                                    recyclerAdapter.notifyItemChanged(i, Unit)
                                }
                            }
                            EditMenuItem.Split -> {
                                // Split additionally needs the whole clip on screen.
                                if (item.isEnableClick != (fullyVisibleVideoClip && !missingFile)) {
                                    item.isEnableClick = fullyVisibleVideoClip && !missingFile
                                    recyclerAdapter.notifyItemChanged(i, Unit)
                                }
                            }
                            EditMenuItem.Volume,
                            EditMenuItem.VoiceFx,
                            EditMenuItem.Reverse,
                            EditMenuItem.Extract -> {
                                // These actions need a video whose file is present, so images
                                // always get them disabled.
                                if (item.isEnableClick != (!missingFile && isVideo)) {
                                    item.isEnableClick = (!missingFile && isVideo)
                                    recyclerAdapter.notifyItemChanged(i, Unit)
                                }
                            }
                            EditMenuItem.Speed,
                            EditMenuItem.AutoText -> {
                                // Enabled by file presence and shown only for videos; both changes
                                // share a single notify.
                                var change = false
                                if (item.isEnableClick != !missingFile) {
                                    item.isEnableClick = !missingFile
                                    change = true
                                }
                                if (item.isVisible != (isVideo)) {
                                    item.isVisible = (isVideo)
                                    change = true
                                }
                                if (change)
                                    recyclerAdapter.notifyItemChanged(i, Unit)
                            }
                            EditMenuItem.Duration -> {
                                // Duration is the mirror case: shown only for a non-video clip
                                // whose file is present.
                                if (item.isVisible != (!missingFile && !isVideo)) {
                                    item.isVisible = (!missingFile && !isVideo)
                                    recyclerAdapter.notifyItemChanged(i, Unit)
                                }
                            }
                            EditMenuItem.Keyframe -> {
                                // Usable only while the track shows the current video clip; its
                                // selected state then follows whether a keyframe is selected, and
                                // is left as it was otherwise.
                                val isVisible = controller.trackView.isCurrentVideoClipVisible
                                var change = false
                                if (item.isEnableClick != (isVisible && !missingFile)) {
                                    item.isEnableClick = isVisible && !missingFile
                                    change = true
                                }
                                if (isVisible && !missingFile) {
                                    val fx = keyFrameInfo != null
                                    if (item.isSelected != fx) {
                                        item.isSelected = fx
                                        change = true
                                    }
                                }
                                if (change) {
                                    recyclerAdapter.notifyItemChanged(i, Unit)
                                }
                            }
                            EditMenuItem.Freeze -> {
                                // Freeze follows showFreezeFrame alone, without the missing-file
                                // check used by most other items.
                                if (item.isEnableClick != showFreezeFrame) {
                                    item.isEnableClick = showFreezeFrame
                                    recyclerAdapter.notifyItemChanged(i, Unit)
                                }
                            }
                            EditMenuItem.ToOverlay-> {
                                if (item.isEnableClick != enablePip) {
                                    item.isEnableClick = enablePip
                                    recyclerAdapter.notifyItemChanged(i, Unit)
                                }
                            }
                            EditMenuItem.Fixed->{
                                // A selection that is not a ClipInfo counts as not fixed.
                                val isFixed = (controller.selectedMediaInfo as? ClipInfo)?.fixed == true

                                // Selected state and its locked or unlocked label change together,
                                // and only when the file is present; a missing file leaves the
                                // item as it was.
                                if (!missingFile && item.isSelected != isFixed) {
                                    item.isSelected = isFixed
                                    if (isFixed) {
                                        item.btnText = controller.activity.getString(R.string.vidma_media_locked)
                                    } else {
                                        item.btnText = controller.activity.getString(R.string.vidma_media_unlocked)
                                    }

                                    recyclerAdapter.notifyItemChanged(i, Unit)
                                }

                            }
                            EditMenuItem.Matting->{

                                // Video and image clips use separate availability checks; a clip
                                // that is neither, or no clip, gives false.
                                val mattingAvailable =(isVideo && c_2.o0()) || (clipInfo?.isImage == true && c_2.n0())
                                val canUseMatting = !missingFile && mattingAvailable
                                // Selected reflects hasMattingFlag(true) regardless of
                                // availability; a null clip gives false.
                                val isSelected = clipInfo?.hasMattingFlag(true) ?: false
                                var changed = false

                                if (item.isEnableClick != canUseMatting) {
                                    item.isEnableClick = canUseMatting
                                    changed = true
                                }

                                if (item.isSelected != isSelected) {
                                    item.isSelected = isSelected
                                    changed = true
                                }

                                if (changed) {
                                    recyclerAdapter.notifyItemChanged(i, Unit)
                                }
                            }
                            else -> {}

                        }
                        val keyframeController = controller.keyframeController
                        // Runs for every item after its branch, using the keyframe info read
                        // before the loop.
                        app.analytics.KeyframeController.refreshMenuItemState(keyFrameInfo, item, i, recyclerAdapter)


                    }
                // Posted to the handler so it runs after this pass, only when the caller flagged a
                // state change and the file is missing.
                if (stateChange && missingFile) {
                    controller.handler.post(DeferredAction(0x4, recyclerAdapter, controller))
                }
                }


                // A fully visible clip gets the first and last flags from file presence, with the
                // freeze and reverse flags off and no side.
                if (fullyVisibleVideoClip) {
                    controller.updatePopupButtons(!missingFile, false, false, null, false, !missingFile)
                } else {
                    // Without a current clip view, its data binding or a thumbnail view, the popup
                    // buttons are left unchanged.
                    val clipView: View? = controller.trackView.currVideoClipView
                    if (clipView != null) {
                        val timelineClipFrameBinding =
                            DataBindingUtil.getBinding<TimelineBinding4>(clipView)
                        if (timelineClipFrameBinding != null) {
                            val imageSequenceView = timelineClipFrameBinding.thumbnailSequence
                            if (imageSequenceView != null) {
                                // Example: scrollX 500, clip x 520, thumbnail x −40 gives 520 >
                                // 500 and 20 ≤ 40, so canFreeze is true; canReverse instead needs
                                // the clip's right edge left of 500 and scrollX − x within the
                                // thumbnail width minus 40.
                                val scrollX =
                                    controller.trackScrollView.scrollX.toFloat()
                                // Clip starts right of the scroll position but its thumbnails still reach it
                                val canFreeze = clipView.x > scrollX && clipView.x - scrollX <= abs(
                                    imageSequenceView.x
                                )
                                // Clip ends left of the scroll position but its thumbnails still reach it
                                val canReverse =
                                    clipView.x + clipView.width.toFloat() < scrollX && scrollX - clipView.x <= (imageSequenceView.width - abs(
                                        imageSequenceView.x
                                    ))

                                // side stays null while the scroll position is within
                                // edgeThreshold of the clip's start and end; e.g. threshold 30
                                // with x − scrollX = 20 and the end not passed by more than 30
                                // leaves it null.
                                var side: ComponentSide? = null
                                if (clipView.x - scrollX > controller.edgeThreshold) {
                                    side = ComponentSide.Left
                                } else if (scrollX - (clipView.x + clipView.width.toFloat()) > controller.edgeThreshold) {
                                    side = ComponentSide.Right
                                }
                                // In this branch the first flag is always false, and the last is
                                // set only when no side was found and the file is present.
                                controller.updatePopupButtons(
                                    false,
                                    canFreeze && !missingFile,
                                    canReverse && !missingFile,
                                    side,
                                    false,
                                    side == null && !missingFile
                                )

                            }
                        }
                    }
                }
            }


    }
}
