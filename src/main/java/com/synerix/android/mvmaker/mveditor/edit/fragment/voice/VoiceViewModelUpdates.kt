package com.synerix.android.mvmaker.mveditor.edit.fragment.voice

/** Shows [charSequence] (the playhead time, e.g. "1.23s") as the voice panel's time text. */
fun VoiceViewModel.update(charSequence: CharSequence) {
    timeText.l(charSequence.toString())
}
