package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.graphics.Bitmap
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsStreamingContext
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.subtitle.BoardIndex
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionListener
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2

// The cover panel's buttons (CoverClickListener) reach the editor under these names.

/** The listener that puts a sticker picked in the cover panel on the cover. */
typealias CoverStickerListener = CoverStickerConfirmListener

/** Grabs a frame of the cover's timeline (the pending project). */
object GrabTimelineFrame {
    /** The pending timeline's picture at [timeUs], handed to [callback] (null without one). */
    fun grabTimelineFrame(timeUs: Long, callback: (Bitmap?) -> Unit) {
        StreamingProjectManager.pendingProject?.grabTimelineImage(timeUs, callback) ?: callback(null)
    }
}

/** The engine context whose image grabber the cover grabs use. */
val MediaEditProject.imageGrabber: NvsStreamingContext get() = getStreamingContext()

/** The timeline's length in µs. */
fun MediaEditProject.getTimelineDuration(): Long = durationUs

/** The playhead in µs. */
fun MediaEditProject.getCurrentPosition(): Long = currentPosition()

/** A caption added to the cover spans the whole cover: its length in µs. */
fun MediaEditProject.getCaptionEndPosition(): Long = durationUs

/** Before a caption is added: the timeline is made at least [durationUs] long. */
fun MediaEditProject.recordHistory(durationUs: Long, source: String) = ensureTimelineDuration(durationUs / 1000, source)

/** After a caption could not be added: the timeline's empty clip is brought back in line. */
fun MediaEditProject.revertHistory(source: String) = updateEmptyVideoClip(source)

/** The editor's preview frame that the cover's text and stickers are selected in. */
val CoverBottomDialogController.shotViewHandler: DrawRectHandler2 get() = drawRectController

/** The editor's views whose bottom menu the cover's text and sticker panels hide. */
val CoverBottomDialogController.bottomMenu get() = binding

/** Gives each caption or sticker added to the cover a higher z value. */
val CoverBottomDialogController.zIndexCounter get() = scaleFactor

/** The listener of the cover's caption panel. */
val CoverBottomDialogController.captionEditListener: CaptionListener get() = animationListener

/** A sticker is not added at the end of the cover's timeline. */
fun CoverBottomDialogController.isAtTimelineEnd(project: MediaEditProject): Boolean =
    project.getTimelineDuration() - project.currentPosition() < 100L

fun DrawRectHandler2.switchMode(mode: Int) = setMode(mode)

fun DrawRectHandler2.updateAdjustClick(target: Any?) = refreshForObject(target)

fun CaptionInfo.setText(value: String) {
    text = value
}

fun CaptionInfo.attachCaption(caption: NvsFx) = onFxBound(caption)

var CaptionFragment.nvsCaption: NvsFx?
    get() = initialFx
    set(value) {
        initialFx = value
    }

var CaptionFragment.captionInfo: BaseCaptionInfo?
    get() = initialCaptionInfo
    set(value) {
        initialCaptionInfo = value
    }

var CaptionFragment.boardIndex: BoardIndex
    get() = currentBoard
    set(value) {
        currentBoard = value
    }

/** A caption panel of the cover edits the cover's timeline (the pending project). */
var CaptionFragment.isCoverMode: Boolean
    get() = isAltTimeline
    set(value) {
        isAltTimeline = value
    }

var CaptionFragment.editListener: CaptionListener?
    get() = callback
    set(value) {
        callback = value
    }

var CaptionFragment.isAddMode: Boolean
    get() = isNewCaption
    set(value) {
        isNewCaption = value
    }
