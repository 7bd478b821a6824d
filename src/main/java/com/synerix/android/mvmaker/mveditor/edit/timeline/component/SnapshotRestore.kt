package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import app.history.ProjectSnapshot
import app.reflect.ViewExtensions
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject

// Undo and redo on the tracks: a history entry's lists under the names the track synchronizer
// reads them by, and the project steps that put one track back as the entry holds it. The
// entry's items are copied, so later edits leave the history as it was.

internal val ProjectSnapshot.captions: List<CaptionInfo>? get() = captionInfoList
internal val ProjectSnapshot.compoundCaptions: List<CompoundCaptionInfo>? get() = compoundCaptionInfoList
internal val ProjectSnapshot.pipClips: List<MediaInfo>? get() = pipClipInfoList
internal val ProjectSnapshot.audioClips: List<MediaInfo>? get() = audioClipInfoList
internal val ProjectSnapshot.vfxClips: List<VideoFxInfo>? get() = videoFxInfoList

/** The captions on the timeline become [captions]: the engine captions are made again and styled. */
internal fun MediaEditProject.restoreCaptions(captions: List<BaseCaptionInfo>) {
    clearCaptions()
    val copies = captions.map { it.copy() }
    resetCaptionList(copies)
    for (info in copies) {
        val inUs = info.inPointMs * 1000L
        val durationUs = (info.outPointMs - info.inPointMs) * 1000L
        val fx = when (info) {
            is CaptionInfo -> addModularCaption(info, inUs, durationUs)
            is CompoundCaptionInfo -> addCompoundCaption(info, inUs, durationUs, info.templatePackageId ?: "")
            else -> null
        }
        if (fx != null) {
            info.configureCaption(fx)
        }
    }
}

/** The picture-in-picture clips become [clips] (the caller rebuilds their tracks). */
internal fun MediaEditProject.restorePipClips(clips: List<MediaInfo>) {
    setPipList(ViewExtensions.copyList(clips))
}

/** The audio clips become [clips] and the audio tracks are rebuilt. */
internal fun MediaEditProject.restoreAudioClips(clips: List<MediaInfo>) {
    setAudioClips(ViewExtensions.copyList(clips))
    rebuildAudioTracks(false)
}

/** The track effects become [effects] and are applied again. */
internal fun MediaEditProject.restoreVfxClips(effects: List<VideoFxInfo>) {
    setFilterList(ViewExtensions.copyList(effects))
    rebuildVideoFx(true)
}
