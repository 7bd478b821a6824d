package com.synerix.android.mvmaker.mveditor.edit.music.adapter

/** The copyright copy event's parameters ("entrance" = audio_list, "num" = 1). */
internal object CopyrightEventParams {
    @JvmField val COPY = EntranceEventBundleSetter.WITH_NUM_EVENT
}
