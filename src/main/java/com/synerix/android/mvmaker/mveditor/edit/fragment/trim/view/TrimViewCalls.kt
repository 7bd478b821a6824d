package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView

// The wave view and clip calls of the trim tracks, in the form they are written there.

internal fun CustomWaveformView.setBeatMode(beatMode: Boolean) {
    this.beatMode = beatMode
}

/** Redraws the wave for the range now visible (force: even when the range is unchanged). */
internal fun CustomWaveformView.refreshWave(force: Boolean) {
    invalidateIfVisibleChanged(force)
}

internal fun MediaInfo.getVisibleDurationMs(): Long = visibleDurationMs

internal fun MediaInfo.getDurationMs(): Long = durationMs
