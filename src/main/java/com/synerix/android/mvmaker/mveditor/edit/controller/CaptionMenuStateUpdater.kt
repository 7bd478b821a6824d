/*
 * Suspending function object that refreshes the caption editing menu for the selected caption. It
 * waits for the bottom menu to be filled and for text mode, then works out move-up, move-down and
 * duplicate from the track container's effects and TimelineEditUtils. It also tests whether the
 * playhead lies inside the caption. It writes these results into the binding icons and the menu
 * items, notifying only rows whose state changed. It then passes either the split state or the
 * selected view's position against the scroll into the controller's track tips. All state is read
 * fresh from the controller and its caption track container on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide
import com.vidma.editor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.timeline.EditMode

class CaptionMenuStateUpdater(
    private val bottomMenuAdapter: BottomMenuAdapter,
    private val controller: CaptionEffectViewController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait until the bottom menu has been filled
        while (bottomMenuAdapter.mainItems.isEmpty()) {
            // Polls every 10 ms; delay suspends and honours cancellation, so if the menu never
            // fills, the call ends only when the scope is cancelled.
            delay(10L)
        }
        // Checked after the wait, so a mode change during polling counts; outside text mode no
        // icon, item or tip is touched.
        if (controller.editViewModel().editMode.value != EditMode.TextMode) {
            return
        }
        val container = controller.captionTrackContainer

        // Up: some track above the current one is free during the caption's time range
        val upInfo = container.curCaptionInfo
        var canMoveUp = false
        // Track 1 has no track above it, so the scan is skipped; with no selected caption
        // canMoveUp stays false.
        if (upInfo != null && upInfo.getTrack() != 1) {
            val allEffects = container.allEffects
            val inPointMs = upInfo.inPointMs
            val outPointMs = upInfo.outPointMs
            var track = upInfo.getTrack()
            // Scans from the track just above down to track 1 and stops at the first track with no
            // overlapping caption.
            while (--track > 0) {
                val occupied = allEffects.any {
                    // Strict overlap test, so touching ends do not collide: a caption at 1000–3000
                    // ms fits beside one at 3000–5000 ms but not beside one at 2500–4000 ms.
                    it.getTrack() == track && outPointMs > it.inPointMs && it.outPointMs > inPointMs
                }
                if (!occupied) {
                    canMoveUp = true
                    break
                }
            }
        }

        // Down: on the last track another caption shares it, otherwise some track below is free
        val downInfo = container.curCaptionInfo
        var canMoveDown = false
        // A caption on track 5 can never move down, whatever the track count.
        if (downInfo != null && downInfo.getTrack() != 5) {
            val trackCount = TimelineEditUtils.getTrackCount(container.trackType)
            val allEffects = container.allEffects
            // On the last track, down is allowed only when another caption, compared with equals,
            // shares that track.
            if (downInfo.getTrack() == trackCount) {
                canMoveDown = allEffects.any { it != downInfo && it.getTrack() == downInfo.getTrack() }
            } else {
                val inPointMs = downInfo.inPointMs
                val outPointMs = downInfo.outPointMs
                var track = downInfo.getTrack()
                // Otherwise scans tracks below up to 5, using the same strict overlap rule as the
                // up scan.
                while (++track <= 5) {
                    val occupied = allEffects.any {
                        it.getTrack() == track && outPointMs > it.inPointMs && it.outPointMs > inPointMs
                    }
                    if (!occupied) {
                        canMoveDown = true
                        break
                    }
                }
            }
        }

        // Duplicate: a free slot exists for a copy placed after the caption
        val duplicateInfo = container.curCaptionInfo
        var canDuplicate = false
        if (duplicateInfo != null) {
            var inPointMs = duplicateInfo.inPointMs
            val durationMs = duplicateInfo.durationMs
            val endMs = inPointMs + durationMs
            val trackType = container.trackType
            // With a positive duration, at most two start times are tried: for in 1000 and
            // duration 500, first 1000, then 1500 (equal to endMs), then 2000 ends the loop.
            do {
                val slot = TimelineEditUtils.findTrackSlot(trackType, inPointMs, durationMs)
                // The slot is accepted only when its second value lies in 0..maxTracks and the
                // pair is not (maxTracks, 0).
                if (slot.second <= container.maxTracks && slot.second >= 0 &&
                    (slot.second != 0 || slot.first != container.maxTracks)
                ) {
                    canDuplicate = true
                    break
                }
                inPointMs += durationMs
            } while (inPointMs <= endMs)
        }

        val binding = controller.binding
        binding.iconSplit.isEnabled = canDuplicate
        binding.iconRedo.isEnabled = true
        val canSplit = controller.canSplit(container)
        // Without a selected view, the function returns here, so the menu items and track tips
        // keep their previous state while the two icons above are already updated.
        val currentSelectedView = container.currentSelectedView ?: return

        val selectedKeyframeInfo = controller.getSelectedKeyframeInfo()
        val project = StreamingProjectManager.currentProject
        // Whether the playhead lies inside the selected caption
        var isAtPlayhead = false
        if (project != null) {
            val info = container.curCaptionInfo
            if (info != null) {
                val positionMs = project.currentPositionMs()
                // Both bounds are inclusive: a caption at 1000–3000 ms counts as under the
                // playhead at exactly 3000 ms.
                isAtPlayhead = info.inPointMs <= positionMs && info.outPointMs >= positionMs
            }
        }

        // If the list's adapter is not a BottomMenuAdapter, item updates are skipped but the track
        // tips below are still refreshed.
        val menuAdapter = binding.trackList.adapter as? BottomMenuAdapter
        if (menuAdapter != null) {
            // Each row is changed and notified only when its value differs; the non-null Unit
            // payload lets RecyclerView rebind that row partially rather than fully.
            menuAdapter.items.forEachIndexed { index, bean ->
                when (bean.btnAction) {
                    EditMenuItem.Duplicate -> if (bean.isEnableClick != canDuplicate) {
                        bean.isEnableClick = canDuplicate
                        menuAdapter.notifyItemChanged(index, Unit)
                    }
                    EditMenuItem.Split -> if (bean.isEnableClick != canSplit) {
                        bean.isEnableClick = canSplit
                        menuAdapter.notifyItemChanged(index, Unit)
                    }
                    EditMenuItem.Style, EditMenuItem.Animation -> {
                        val info = container.curCaptionInfo
                        // Compound captions and a missing caption both disable Style and
                        // Animation, even at the playhead.
                        val isPlainCaption = if (info == null) false else info !is CompoundCaptionInfo
                        val enabled = isAtPlayhead && isPlainCaption
                        if (bean.isEnableClick != enabled) {
                            bean.isEnableClick = enabled
                            menuAdapter.notifyItemChanged(index, Unit)
                        }
                    }
                    EditMenuItem.Font,
                    EditMenuItem.Color,
                    EditMenuItem.EditCaption,
                    EditMenuItem.CompoundCaption,
                    EditMenuItem.Transform -> if (bean.isEnableClick != isAtPlayhead) {
                        bean.isEnableClick = isAtPlayhead
                        menuAdapter.notifyItemChanged(index, Unit)
                    }
                    EditMenuItem.Down -> if (bean.isEnableClick != canMoveDown) {
                        bean.isEnableClick = canMoveDown
                        menuAdapter.notifyItemChanged(index, Unit)
                    }
                    EditMenuItem.Up -> if (bean.isEnableClick != canMoveUp) {
                        bean.isEnableClick = canMoveUp
                        menuAdapter.notifyItemChanged(index, Unit)
                    }
                    EditMenuItem.Keyframe -> {
                        var changed = false
                        if (bean.isEnableClick != isAtPlayhead) {
                            bean.isEnableClick = isAtPlayhead
                            changed = true
                        }
                        // Away from the playhead the keyframe selection is left as it was; only
                        // the enabled flag changes.
                        if (isAtPlayhead) {
                            val hasKeyframe = selectedKeyframeInfo != null
                            if (bean.isSelected != hasKeyframe) {
                                bean.isSelected = hasKeyframe
                                changed = true
                            }
                        }
                        if (changed) {
                            menuAdapter.notifyItemChanged(index, Unit)
                        }
                    }
                    EditMenuItem.Opacity -> {
                        var changed = false
                        if (bean.isEnableClick != isAtPlayhead) {
                            bean.isEnableClick = isAtPlayhead
                            changed = true
                        }
                        val info = container.curCaptionInfo
                        val isPlainCaption = if (info == null) false else info !is CompoundCaptionInfo
                        // Keyframe support for opacity follows the same plain-caption rule as
                        // Style, independent of the playhead.
                        if (bean.isSupportKeyframe != isPlainCaption) {
                            bean.isSupportKeyframe = isPlainCaption
                            changed = true
                        }
                        if (changed) {
                            menuAdapter.notifyItemChanged(index, Unit)
                        }
                    }
                    EditMenuItem.Fixed -> {
                        // A missing caption reads as not fixed; the button text is rewritten only
                        // when the selection flips.
                        val fixed = container.curCaptionInfo?.fixed ?: false
                        if (bean.isSelected != fixed) {
                            bean.isSelected = fixed
                            val context = controller.activity
                            bean.btnText = if (fixed) {
                                context.getString(R.string.vidma_media_locked)
                            } else {
                                context.getString(R.string.vidma_media_unlocked)
                            }
                            menuAdapter.notifyItemChanged(index, Unit)
                        }
                    }
                    else -> {}
                }
            }
        }

        if (canSplit) {
            // Split possible: the tips get fixed arguments, and no position checks are done.
            controller.updateTrackTips(true, false, false, null, false, true)
        } else {
            val scrollX = controller.scrollView.scrollX
            val viewX = currentSelectedView.x
            val scroll = scrollX.toFloat()
            // Both edge flags are forced false whenever isAtScrollEdge reports true for the
            // current scrollX.
            val startsAfterScroll = viewX > scroll && !controller.isAtScrollEdge(scrollX)
            val endsBeforeScroll = currentSelectedView.x + currentSelectedView.width < scroll &&
                !controller.isAtScrollEdge(scrollX)
            // Example: scrollX 500, view x 800, threshold 100 gives 300 > 100, so Left; if the
            // view's right edge is more than 100 px left of scrollX, Right; otherwise null.
            val side = if (currentSelectedView.x - scroll > controller.tipThreshold()) {
                ComponentSide.Left
            } else if (scroll - (currentSelectedView.x + currentSelectedView.width) > controller.tipThreshold()) {
                ComponentSide.Right
            } else {
                null
            }

            // No other caption on the same track overlaps the visible range of the selected view
            val selectedView = container.currentSelectedView
            var noOverlap = false
            if (selectedView != null) {
                val info = container.curCaptionInfo
                if (info != null) {
                    val width = selectedView.width
                    noOverlap = true
                    // The selected view itself and views without a BaseCaptionInfo tag are
                    // ignored; only same-track captions can clear noOverlap.
                    for (view in com.bumptech.glide.d_2.o(container)) {
                        if (view == selectedView) {
                            continue
                        }
                        val other = view.getTag(R.id.tag_effect) as? BaseCaptionInfo
                        // The tested window runs from scroll to scroll plus the selected view's
                        // width: with scroll 500 and width 200, a view spanning 650–900 overlaps,
                        // one ending at 500 does not.
                        if (other != null && other.getTrack() == info.getTrack() &&
                            !(view.x + view.width <= scroll) && !(view.x >= width + scroll)
                        ) {
                            noOverlap = false
                            break
                        }
                    }
                }
            }
            // The last argument is true exactly when no side was chosen above.
            controller.updateTrackTips(false, startsAfterScroll, endsBeforeScroll, side, noOverlap, side == null)
        }
    }
}
