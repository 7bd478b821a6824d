package com.synerix.android.mvmaker.mveditor.edit.music.auto

/** The auto music panel's event parameters under the names its callers use (AutoMusicEventLogger). */
object AutoMusicEventParams {
    /** "from" = auto_music. */
    @JvmField val pageShow = AutoMusicEventLogger.AUTO_MUSIC

    /** "entrance" = audio_list, "num" = 1. */
    @JvmField val copyrightCopy = AutoMusicEventLogger.AUDIO_LIST_NUM

    /** "entrance" = audio_list. */
    @JvmField val copyrightShow = AutoMusicEventLogger.AUDIO_LIST
}
