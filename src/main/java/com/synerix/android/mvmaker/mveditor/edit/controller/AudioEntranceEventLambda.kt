/*
 * Fills an analytics Bundle with the clip's audio type under the key "entrance".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class AudioEntranceEventLambda(
    private val mediaInfo: MediaInfo
) : Function1<Bundle, Unit> {
    override fun invoke(p1: Bundle) {
        p1.putString("entrance", mediaInfo.getAudioType())
    }

}
