/*
 * Fills a Bundle with an "id" and a "time". The id joins the audio id and category name with a
 * double underscore, for example 12 and Pop give 12__Pop.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class MediaInfoEvent(private val mediaInfo: MediaInfo) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "id", "${mediaInfo.audioInfo.audioId}" + "__" + "${mediaInfo.audioInfo.categoryName}"
        )
        // The duration is divided by 1000 before it is formatted.
        bundle.putString("time", app.shared.j_2.m(mediaInfo.durationMs / 1000))
    }
}
