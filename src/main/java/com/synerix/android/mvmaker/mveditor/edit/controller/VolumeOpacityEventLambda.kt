/*
 * Fills an event Bundle with is_first ("yes" only under App.debugEnabled) and the clip's volume as
 * text under the key "opacity".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.App

class VolumeOpacityEventLambda(
    private val mediaInfo: MediaInfo
) : Function1<Bundle, Unit> {
    override fun invoke(p1: Bundle) {
        p1.putString("is_first", if (App.debugEnabled) "yes" else "no")
        p1.putString("opacity", "${mediaInfo.volumeInfo.volume}")
    }

}
