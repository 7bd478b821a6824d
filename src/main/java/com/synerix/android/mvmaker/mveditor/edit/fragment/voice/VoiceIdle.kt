package com.synerix.android.mvmaker.mveditor.edit.fragment.voice

/** The voice recorder's state before any recording: nothing started, nothing to report. */
object VoiceIdle
