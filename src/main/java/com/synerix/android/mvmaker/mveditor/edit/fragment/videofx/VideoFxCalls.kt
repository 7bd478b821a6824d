package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.synerix.android.media.editorbase.base.CartoonInfo
import com.synerix.android.media.editorbase.base.VFXParam
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.meishe.vfx.VfxRenderer

// An effect's values in the call form the video effect panel uses.

internal fun VideoFxInfo.filePath(): String = vfxPath

/** The effect's row in the effect track. */
internal fun VideoFxInfo.trackIndex(): Int = uiTrack

/** Where the effect starts on the timeline (ms). */
internal fun VideoFxInfo.startMs(): Long = uiInPointMs

/** Where the effect ends on the timeline (ms). */
internal fun VideoFxInfo.endMs(): Long = uiOutPointMs

/** An effect shipped with the app rather than downloaded to a file on the device. */
internal fun VideoFxInfo.isBuildIn(): Boolean = !vfxPath.startsWith("/")

internal fun VideoFxInfo.type(): String = vfxType

internal fun VideoFxInfo.isCartoon(): Boolean = isCartoon

internal fun VideoFxInfo.cartoonInfo(): CartoonInfo? = cartoonInfo

internal fun VideoFxInfo.params(): ArrayList<VFXParam>? = paramsList

internal fun VideoFxInfo.setParams(params: ArrayList<VFXParam>?) {
    paramsList = params
}

/** The renderer drawing the effect (null until it is built). */
internal val VideoFxInfo.effect: VfxRenderer? get() = vfx

/** Hands the effect's parameters to its renderer (null sets the renderer's defaults). */
internal fun VfxRenderer.updateParams(params: ArrayList<VFXParam>?) = applyParams(params)

internal fun CartoonInfo.intensity(): Float = intensity

internal fun CartoonInfo.cartoonId(): String = cartoonId

/** A clip's video effects. */
internal fun com.synerix.android.media.editorbase.base.FilterData.vfxList(): ArrayList<VideoFxInfo> = vfxList

/** The effects on the whole video (the project's filterInfos). */
internal val com.synerix.android.media.editorbase.meishe.MediaEditProject.videoFxList: ArrayList<VideoFxInfo>
    get() = filterInfos

internal fun com.synerix.android.media.editorbase.meishe.MediaEditProject.videoFxCount(): Int = filterInfos.size

internal val com.synerix.android.media.editorbase.meishe.MediaEditProject.pipClipList:
    ArrayList<com.synerix.android.media.editorbase.base.MediaInfo>
    get() = pipClips

/** The playhead (ms). */
internal fun com.synerix.android.media.editorbase.meishe.MediaEditProject.currentTimeMs(): Long = playPositionMs

/** Rebuilds the whole-video effects after a parameter change ([reason] names it, for the log). */
internal fun com.synerix.android.media.editorbase.meishe.MediaEditProject.refreshVfx(reason: String) {
    app.util.CommonUtils.log(3, "VideoFxBottomPanel") { "refreshVfx: $reason" }
    rebuildVideoFx(true)
}

/** The effect's row on the effect track (uiTrack). */
internal var VideoFxInfo.trackIndex: Int
    get() = uiTrack
    set(value) {
        uiTrack = value
    }

/** How long the effect shows (ms). */
internal val VideoFxInfo.visibleDurationMs: Long get() = getVisibleDurationMs()

/** The effect's "type_name" key (getKey). */
internal val VideoFxInfo.key: String get() = getKey()

/** How many stickers (animated stickers on the timeline) the project holds. */
internal val com.synerix.android.media.editorbase.meishe.MediaEditProject.animatedStickerCount: Int
    get() = stickerList.size
