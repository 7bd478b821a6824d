/*
 * Writes an audio item's id, its duration in whole seconds and its category name into an event
 * bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle
import com.synerix.android.media.editorbase.base.AudioInfo
import com.synerix.android.media.editorbase.base.MediaInfo

class AudioEventSetter(private val info: AudioInfo, private val mediaInfo: MediaInfo) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        coil.fetch.d_2.v(info.categoryName, "__", info.audioId, bundle, "id")
        // Integer division drops the fraction before formatting, so 2,500 ms becomes 2 and 999 ms
        // becomes 0.
        bundle.putString("time", app.shared.j_2.m(mediaInfo.durationMs / 1000))
        bundle.putString("type", info.categoryName)
    }
}
