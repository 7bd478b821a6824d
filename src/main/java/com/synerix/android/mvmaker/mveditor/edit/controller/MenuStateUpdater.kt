/*
 * Recomputes, for the selected audio clip, which editor buttons and bottom-menu items are enabled,
 * marked or active, and which move actions the selection allows. update() first suspends until the
 * adapter has loaded items, then does nothing outside AudioMode. Duplicate is allowed when a free
 * track turns up at the clip's start or end, while split and keyframe availability come from the
 * owner. Menu items are changed in place and only changed rows are rebound. When split is
 * unavailable, it works out left and right hints, a move side and whether the clip may move.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.TrackLayoutHelper
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.bumptech.glide.d_2
import com.vidma.editor.R
import kotlinx.coroutines.delay
import app.timeline.EditMode

class MenuStateUpdater(
    private val adapter: BottomMenuAdapter,
    private val owner: AudioEditController,
) {

    @Suppress("KotlinConstantConditions")
    suspend fun update() {
        // Polls every 10 ms without blocking the thread, and returns only once the adapter has
        // items.
        while (adapter.loadedItems.isEmpty()) {
            delay(10)
        }
        val editMode = owner.editViewModel.editMode.value
        if (editMode == EditMode.AudioMode) {
            val w = owner.audioTrackContainer
            val mediaInfo = w.getCurrentMediaInfo()
            // With no selected clip, duplicate is off.
            val enableDuplicate = mediaInfo != null && run {
                var ts = mediaInfo.inPointMs
                val clipLen = mediaInfo.visibleDurationMs
                val clipEnd = ts + clipLen
                var result = false
                // When clipLen is above 0 the loop probes twice, at the start and at the end: an
                // in-point of 1000 ms and a length of 500 ms probe 1000, then 1500, and stop at
                // 2000.
                do {
                    val range = TrackLayoutHelper.findFreeTrack(3, ts, clipLen)
                    // A probe counts when the second value lies in 0..5, except when the second is
                    // 0 and the first is 5.
                    if (range.second <= 5 && range.second >= 0 &&
                        !(range.second == 0 && range.first == 5)
                    ) {
                        result = true
                        break
                    }
                    ts += clipLen
                } while (ts <= clipEnd)
                result
            }
            val editorHost = owner.editorHost
            editorHost.duplicateButton.isEnabled = enableDuplicate
            // Delete is always enabled in audio mode.
            editorHost.deleteButton.isEnabled = true
            val enableSplit = owner.canSplit(w)
            val enableKeyframe = owner.canEditKeyframe(w)
            editorHost.splitButton.isEnabled = enableSplit
            // Read once before the loop, so every row sees the same keyframe selection.
            val currentKeyframeInfo = owner.keyframeView.selectedKeyframeInfo
            (editorHost.menuRecyclerView.adapter as? BottomMenuAdapter)?.let { adapter ->
                adapter.items.forEachIndexed { index, any ->
                    var noNeedUpdate = true
                    // Every item must be an EditBottomBtnBean; any other type throws
                    // ClassCastException.
                    val it = any as EditBottomBtnBean
                    when (it.menuType) {
                        EditMenuItem.Duplicate -> {
                            if (it.isEnabled != enableDuplicate) {
                                it.isEnabled = enableDuplicate
                                noNeedUpdate = false
                            }
                        }

                        EditMenuItem.Split -> {
                            if (it.isEnabled != enableSplit) {
                                it.isEnabled = enableSplit
                                noNeedUpdate = false
                            }
                        }

                        // VoiceFx toggles isMarked rather than isEnabled, and it looks up the
                        // selection again.
                        EditMenuItem.VoiceFx -> {
                            val selectedVoiceInfo = w.getCurrentMediaInfo()?.audioInfo
                            val enableVoice = selectedVoiceInfo != null &&
                                    (selectedVoiceInfo.isSourceCategory5 ||
                                            selectedVoiceInfo.isVoice ||
                                            selectedVoiceInfo.isExtract)
                            if (it.isMarked != enableVoice) {
                                it.isMarked = enableVoice
                                noNeedUpdate = false
                            }
                        }

                        EditMenuItem.Keyframe -> {
                            if (it.isEnabled != enableKeyframe) {
                                it.isEnabled = enableKeyframe
                                noNeedUpdate = false
                            }
                            // isActive is compared only while the item is enabled, so a disabled
                            // item keeps its last active state.
                            if (it.isEnabled) {
                                val active = currentKeyframeInfo != null
                                if (it.isActive != active) {
                                    it.isActive = active
                                    noNeedUpdate = false
                                }
                            }
                        }

                        else -> {
                            // no-op
                        }
                    }
                    if (!noNeedUpdate) {
                        // The Unit payload asks for a partial rebind, and only rows whose flags
                        // changed get one.
                        adapter.notifyItemChanged(index, Unit)
                    }
                    // Runs for every row, whether or not it changed.
                    owner.keyframeMenuHelper.value.updateKeyframeMenu(currentKeyframeInfo, it, index, adapter)
                }
            }
            if (enableSplit) {
                owner.updateSelectionActions(true, false, false, null, false, true)
            } else {
                w.getCurrentSelectedView()?.let { view ->
                    val scrollX = owner.scrollView.scrollX
                    val oneFrameInMs =
                        owner.timelineView.timelinePixelsPerMs.let { scale ->
                            w.getSelectedClipStartX(scale)
                        }
                    // Requires the view's x to be past scrollX, the position from
                    // getSelectedClipStartX to be at or before scrollX, and the playhead not to
                    // sit at a clip edge.
                    val left = view.x > scrollX &&
                            oneFrameInMs <= scrollX &&
                            !owner.isAtClipEdge(scrollX)
                    val oneFrameInMsR =
                        owner.timelineView.timelinePixelsPerMs.let { scale ->
                            w.getSelectedClipEndX(scale)
                        }
                    val right = (view.x + view.width) < scrollX &&
                            oneFrameInMsR >= scrollX &&
                            !owner.isAtClipEdge(scrollX)
                    val moveSide = when {
                        // Left when the view starts more than edgeThreshold past scrollX, Right
                        // when it ends more than that before it. Otherwise null, which also makes
                        // the last argument below true.
                        view.x - scrollX > owner.edgeThreshold() -> ComponentSide.Left
                        scrollX - (view.x + view.width) > owner.edgeThreshold() -> ComponentSide.Right
                        else -> null
                    }
                    // Movement is blocked by any other tagged view on the same track that overlaps
                    // [scrollX, scrollX + target width). For example, scrollX 400 and width 200
                    // give [400, 600), so a neighbour spanning 350 to 450 blocks the move.
                    val canMove = run {
                        val targetView = w.getCurrentSelectedView() ?: return@run false
                        val targetMedia = targetView.getTag(R.id.tag_media) as? MediaFrame ?: return@run false
                        val deltaX = targetView.width
                        var result = true
                        for (view in d_2.o(w)) {
                            if (view == targetView) continue
                            val media = view.getTag(R.id.tag_media) as? MediaFrame ?: continue
                            if (media.trackIndex != targetMedia.trackIndex) {
                                continue
                            }
                            if (view.x + view.width <= scrollX) {
                                continue
                            }
                            if (view.x >= (scrollX + deltaX)) {
                                continue
                            }

                            result = false
                            break
                        }
                        result
                    }
                    owner.updateSelectionActions(false, left, right, moveSide, canMove, moveSide == null)
                }
            }
        }
    }
}
