/*
 * Recomputes which bottom-menu entries and popup buttons are enabled, visible or checked for the
 * selected picture-in-picture clip. The suspend invoke first waits until the adapter has items and
 * returns early unless the edit mode is PipMode. It then derives flags from the track container
 * and the current project's PiP clip list: missing file, video, duplicate, move up/down, playhead
 * position. Those flags drive one pass over the menu items that notifies the adapter only for rows
 * whose state changed. Finally it sets the popup buttons, with arguments that depend on whether
 * the playhead lies on the selected clip.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.View
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide
import com.vidma.editor.R
import app.timeline.EditMode
import kotlinx.coroutines.delay

/**
 * Refreshes the PiP bottom menu items and the popup buttons for the selected PiP clip.
 */
class PipMenuRefresher(
    private val adapter: BottomMenuAdapter,
    private val controller: PipEffectViewController
) {
    /**
     * Must run in a coroutine: it suspends in 10 ms steps for as long as the adapter's item list
     * is empty, and only then reads any clip state.
     */
    suspend operator fun invoke() {
        // Wait until the adapter has been filled.
        while (adapter.itemList.isEmpty()) {
            delay(10L)
        }
        // In any other edit mode the menu and popup buttons are left untouched.
        if (controller.editModel.editMode.value != EditMode.PipMode) return

        val trackContainer = controller.pipTrackContainer
        val selectedClip = trackContainer.selectedPipClipInfo
        // With no selected clip, both the missing-file and video flags are false.
        val missingFile = selectedClip?.isMissingFile() ?: false
        val video = selectedClip?.isVideo() ?: false
        val binding = controller.binding
        // The action button is enabled on every refresh, whatever the clip state.
        binding.ivPipAction.isEnabled = true

        // The clip can be duplicated if a free track exists somewhere after it.
        var canDuplicate = false
        val duplicateClip = trackContainer.selectedPipClipInfo
        if (duplicateClip != null) {
            var inPointMs = duplicateClip.inPointMs
            val visibleDurationMs = duplicateClip.visibleDurationMs
            val endMs = inPointMs + visibleDurationMs
            val trackType = trackContainer.trackType
            // For a positive duration, the loop tries at most two start positions: the clip's own
            // in point, then the in point plus the duration, which equals endMs, the last value
            // the loop condition allows. Example: in point 2000 and duration 500 try 2000, then
            // 2500, and stop at 3000.
            do {
                val track = TimelineEditUtils.findFreeTrack(trackType, inPointMs, visibleDurationMs)
                // A result counts only if its second value lies in 0..maxTracks and the pair is
                // not (maxTracks, 0).
                if (track.second <= trackContainer.maxTracks && track.second >= 0 &&
                    (track.second != 0 || track.first != trackContainer.maxTracks)
                ) {
                    canDuplicate = true
                    break
                }
                inPointMs += visibleDurationMs
            } while (inPointMs <= endMs)
        }
        // The copy button uses the same condition as the Duplicate menu item below: the file must
        // exist and a free spot must be found.
        binding.ivPipCopy.isEnabled = !missingFile && canDuplicate

        val fromSticker = selectedClip != null && selectedClip.isPipFromStickerBoard()
        // Split and Freeze depend on this flag, and it also picks which popup-button branch runs
        // at the end.
        val playheadOnClip = controller.isPlayheadOnSelectedClip(trackContainer)

        // Moving up needs a lower track without overlapping clips.
        var canMoveUp = false
        val upClip = trackContainer.selectedPipClipInfo
        // A clip on track 1 has no lower track, so Up stays disabled. Example: a clip on track 3
        // spanning 1000–2000 checks track 2, then track 1. The inequalities are strict, so a clip
        // that only touches at an edge, such as one starting at 2000, does not count as
        // overlapping.
        if (upClip != null && upClip.pipUITrack != 1) {
            // With no current project, Up stays disabled.
            val clips = StreamingProjectManager.currentProject?.pipClipList
            if (clips != null) {
                val inPointMs = upClip.inPointMs
                val outPointMs = upClip.outPointMs
                var track = upClip.pipUITrack - 1
                while (track > 0) {
                    val overlaps = clips.any {
                        it.pipUITrack == track && outPointMs > it.inPointMs && it.outPointMs > inPointMs
                    }
                    if (!overlaps) {
                        canMoveUp = true
                        break
                    }
                    track--
                }
            }
        }

        // Moving down needs a higher track without overlapping clips, or on the top track another clip there.
        var canMoveDown = false
        val downClip = trackContainer.selectedPipClipInfo
        // A clip already on maxTracks cannot move down.
        if (downClip != null && downClip.pipUITrack != trackContainer.maxTracks) {
            val topTrack = TimelineEditUtils.topTrack(trackContainer.trackType)
            val clips = StreamingProjectManager.currentProject?.pipClipList
            if (clips != null) {
                // On the top track the time ranges are ignored: Down is enabled when any other
                // clip shares that track.
                if (downClip.pipUITrack == topTrack) {
                    canMoveDown = clips.any { it != downClip && it.pipUITrack == downClip.pipUITrack }
                } else {
                    val inPointMs = downClip.inPointMs
                    val outPointMs = downClip.outPointMs
                    // Scans from the next track up to maxTracks inclusive and stops at the first
                    // track with no clip overlapping this clip's range.
                    var track = downClip.pipUITrack + 1
                    while (track <= trackContainer.maxTracks) {
                        val overlaps = clips.any {
                            it.pipUITrack == track && outPointMs > it.inPointMs && it.outPointMs > inPointMs
                        }
                        if (!overlaps) {
                            canMoveDown = true
                            break
                        }
                        track++
                    }
                }
            }
        }

        // Read once before the loop so that Replace and Keyframe use the same value.
        val editableAtPlayhead = controller.canEditAtPlayhead(trackContainer)
        val selectedKeyframe = controller.keyframeView.selectedKeyframeInfo
        // The adapter is taken from the RecyclerView. If it is not a BottomMenuAdapter, no items
        // are updated, but the popup buttons below are still set.
        val menuAdapter = binding.rvBottomMenu.adapter as? BottomMenuAdapter
        // Each case compares before assigning and calls notifyItemChanged with the payload Unit
        // only when something changed, so unchanged rows are not rebound.
        menuAdapter?.menuItems?.forEachIndexed { index, item ->
            when (item.menuType) {
                // These items are disabled for a missing file and hidden only for a non-video clip
                // that came from the sticker board.
                EditMenuItem.Filter, EditMenuItem.Adjust, EditMenuItem.Blending,
                EditMenuItem.ToMainTrack, EditMenuItem.Opacity, EditMenuItem.Fx -> {
                    var changed = false
                    if (item.enabled != !missingFile) {
                        item.enabled = !missingFile
                        changed = true
                    }
                    val visible = video || !fromSticker
                    if (item.visible != visible) {
                        item.visible = visible
                        changed = true
                    }
                    if (changed) menuAdapter.notifyItemChanged(index, Unit)
                }
                // These items are shown only for video clips and are disabled when the file is
                // missing.
                EditMenuItem.Speed, EditMenuItem.Volume, EditMenuItem.VoiceFx,
                EditMenuItem.Extract, EditMenuItem.Reverse -> {
                    var changed = false
                    if (item.enabled != !missingFile) {
                        item.enabled = !missingFile
                        changed = true
                    }
                    if (item.visible != video) {
                        item.visible = video
                        changed = true
                    }
                    if (changed) menuAdapter.notifyItemChanged(index, Unit)
                }
                EditMenuItem.Duplicate -> {
                    val enable = !missingFile && canDuplicate
                    if (item.enabled != enable) {
                        item.enabled = enable
                        menuAdapter.notifyItemChanged(index, Unit)
                    }
                }
                EditMenuItem.Split -> {
                    // Split needs the playhead over the clip and an existing file.
                    val enable = playheadOnClip && !missingFile
                    if (item.enabled != enable) {
                        item.enabled = enable
                        menuAdapter.notifyItemChanged(index, Unit)
                    }
                }
                EditMenuItem.Down -> {
                    if (item.enabled != canMoveDown) {
                        item.enabled = canMoveDown
                        menuAdapter.notifyItemChanged(index, Unit)
                    }
                }
                EditMenuItem.Up -> {
                    if (item.enabled != canMoveUp) {
                        item.enabled = canMoveUp
                        menuAdapter.notifyItemChanged(index, Unit)
                    }
                }
                EditMenuItem.Crop -> {
                    if (item.enabled != !missingFile) {
                        item.enabled = !missingFile
                        menuAdapter.notifyItemChanged(index, Unit)
                    }
                }
                EditMenuItem.Replace -> {
                    // Replace is enabled for a missing file even when editing at the playhead is
                    // not possible.
                    val enable = editableAtPlayhead || missingFile
                    if (item.enabled != enable) {
                        item.enabled = enable
                        menuAdapter.notifyItemChanged(index, Unit)
                    }
                }
                EditMenuItem.Keyframe -> {
                    val enable = editableAtPlayhead && !missingFile
                    var changed = false
                    if (item.enabled != enable) {
                        item.enabled = enable
                        changed = true
                    }
                    // The check mark is updated only while the item is enabled; a disabled
                    // Keyframe item keeps its previous check mark.
                    if (enable) {
                        val hasKeyframe = selectedKeyframe != null
                        if (item.checked != hasKeyframe) {
                            item.checked = hasKeyframe
                            changed = true
                        }
                    }
                    if (changed) menuAdapter.notifyItemChanged(index, Unit)
                }
                EditMenuItem.Freeze -> {
                    // With no selected clip or no current project, Freeze is disabled.
                    val project = if (selectedClip != null) StreamingProjectManager.currentProject else null
                    val canFreeze = if (selectedClip != null && project != null) {
                        val clips = project.pipClipList
                        val sameTrack = clips.filter { it.pipUITrack == selectedClip.pipUITrack }
                        // These are the clips on the same track that start at or after this clip's
                        // end; the earliest of them is the next clip.
                        val following = sameTrack.filter { it.inPointMs >= selectedClip.outPointMs }
                        val nextClip = following.minByOrNull { it.inPointMs }
                        // A close following clip requires a free track for the frozen frame.
                        if (nextClip != null && nextClip.inPointMs - selectedClip.outPointMs <= 100L) {
                            var hasFreeTrack = false
                            var track = 1
                            // Checks tracks 1 through 5. A track counts as free if it is empty or
                            // has no clip meeting the range; the bounds are inclusive, so a clip
                            // that only touches the range still blocks it.
                            while (track < 6) {
                                val trackClips = clips.filter { it.pipUITrack == track }
                                if (trackClips.isEmpty()) {
                                    hasFreeTrack = true
                                    break
                                }
                                val startMs = selectedClip.inPointMs
                                val endMs = selectedClip.outPointMs + 3000
                                if (trackClips.none { it.inPointMs <= endMs && it.outPointMs >= startMs }) {
                                    hasFreeTrack = true
                                    break
                                }
                                track++
                            }
                            hasFreeTrack
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                    var changed = false
                    val enable = playheadOnClip && !missingFile && canFreeze
                    if (item.enabled != enable) {
                        item.enabled = enable
                        changed = true
                    }
                    if (item.visible != video) {
                        item.visible = video
                        changed = true
                    }
                    if (changed) menuAdapter.notifyItemChanged(index, Unit)
                }
                EditMenuItem.Fixed -> {
                    var changed = false
                    val visible = video || !fromSticker
                    if (item.visible != visible) {
                        item.visible = visible
                        changed = true
                    }
                    val fixed = trackContainer.selectedPipClipInfo?.fixed ?: false
                    // For a missing file the check mark and title are left as they were; otherwise
                    // the title follows the fixed flag, locked or unlocked.
                    if (!missingFile && item.checked != fixed) {
                        item.checked = fixed
                        val context = controller.context
                        item.title = if (fixed) context.getString(R.string.vidma_media_locked)
                        else context.getString(R.string.vidma_media_unlocked)
                        changed = true
                    }
                    if (changed) menuAdapter.notifyItemChanged(index, Unit)
                }
                EditMenuItem.Matting -> {
                    val image = selectedClip?.isImage() ?: false
                    val enable = !missingFile && image
                    // Matting is enabled only for images with an existing file, while its check
                    // mark follows the clip's matting flag for any clip type.
                    val hasMattingFlag = selectedClip?.hasMattingFlag(true) ?: false
                    var changed = false
                    if (item.enabled != enable) {
                        item.enabled = enable
                        changed = true
                    }
                    if (item.checked != hasMattingFlag) {
                        item.checked = hasMattingFlag
                        changed = true
                    }
                    if (changed) menuAdapter.notifyItemChanged(index, Unit)
                }
                else -> {}
            }
            // Called for every item, whatever its type, after the type-specific update.
            controller.keyframeMenuHelper.updateKeyframeItem(selectedKeyframe, item, index, menuAdapter)
        }

        // With the playhead on the clip, the file-exists flag goes to the first and last
        // arguments, and false or null to the rest. Otherwise the arguments depend on where the
        // selected view sits relative to the scroll offset.
        if (playheadOnClip) {
            val enable = !missingFile
            controller.updatePopupButtons(enable, false, false, null, false, enable)
        } else {
            val selectedView = trackContainer.currentSelectedView
            // With no selected view, the popup buttons are not updated.
            if (selectedView != null) {
                val scrollX = controller.timelineScrollView.scrollX
                val pixelsPerMs = controller.timeLineView.timelinePixelsPerMs
                val startX = trackContainer.selectedClipStartX(pixelsPerMs)
                val scrollPos = scrollX.toFloat()
                // Left needs the view to start past the scroll offset, the clip's computed start
                // to be at or before it, and the scroll not to be locked.
                val leftEnabled = selectedView.x > scrollPos && startX <= scrollPos &&
                    !controller.isScrollLocked(scrollX)
                val endX = trackContainer.selectedClipEndX(pixelsPerMs)
                // Right needs the view to end before the scroll offset, the clip's computed end to
                // be at or after it, and the scroll not to be locked.
                val rightEnabled = selectedView.x + selectedView.width < scrollPos && endX >= scrollPos &&
                    !controller.isScrollLocked(scrollX)
                // Side on which the selected clip lies out of view, if any.
                val side = if (selectedView.x - scrollPos > controller.arrowThreshold()) {
                    ComponentSide.Left
                } else if (scrollPos - (selectedView.x + selectedView.width) > controller.arrowThreshold()) {
                    ComponentSide.Right
                } else {
                    null
                }

                // True when no other clip on the same track covers the range at the playhead.
                var noOverlap = false
                val currentView = trackContainer.currentSelectedView
                if (currentView != null) {
                    // A selected view without a MediaInfo tag leaves noOverlap false.
                    val info = currentView.getTag(R.id.tag_media) as? MediaInfo
                    if (info != null) {
                        val width = currentView.width
                        noOverlap = true
                        // Another view clears the flag if its clip is on the same PiP track and
                        // its span meets the range from scrollPos to scrollPos plus the selected
                        // view's width. Example: scrollPos 1000, width 200, and another view at x
                        // 1150 with width 100 overlaps, because 1250 > 1000 and 1150 < 1200.
                        for (child in com.bumptech.glide.d_2.o(trackContainer)) {
                            val view = child as View
                            if (view != currentView) {
                                val other = view.getTag(R.id.tag_media) as? MediaInfo
                                if (other != null && other.pipUITrack == info.pipUITrack &&
                                    !(view.x + view.width <= scrollPos) && !(view.x >= width + scrollPos)
                                ) {
                                    noOverlap = false
                                    break
                                }
                            }
                        }
                    }
                }
                controller.updatePopupButtons(
                    false,
                    leftEnabled && !missingFile,
                    rightEnabled && !missingFile,
                    side,
                    noOverlap && !missingFile,
                    side == null && !missingFile
                )
            }
        }
    }
}
