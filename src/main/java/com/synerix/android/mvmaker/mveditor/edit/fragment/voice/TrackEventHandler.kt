package com.synerix.android.mvmaker.mveditor.edit.fragment.voice

/**
 * What the voice panel's track (VoiceRecordTrackContainer.setOnSeekListener) tells the panel:
 * a drag began or the finger lifted, and where the playhead is after a scroll, in seconds. The
 * drop, tap and select steps belong to tracks whose clips can be dropped or picked.
 */
interface TrackEventHandler {
    fun onDropStart(start: Float)

    fun onDropFinish()

    fun onDragStart()

    fun onTouchUp()

    fun onSeek(start: Float)

    fun onTap(inPoint: Float)

    fun onSelect(): Boolean
}
