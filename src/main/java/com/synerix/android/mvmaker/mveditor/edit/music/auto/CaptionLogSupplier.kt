package com.synerix.android.mvmaker.mveditor.edit.music.auto

/** The keywords that pick the "Auto" music list, in list order: 30 track ids drawn by [AutoMusicPicker]. */
object CaptionLogSupplier {
    fun keywords(): List<String> = AutoMusicPicker.pickRandomTracks().map { it as String }
}
