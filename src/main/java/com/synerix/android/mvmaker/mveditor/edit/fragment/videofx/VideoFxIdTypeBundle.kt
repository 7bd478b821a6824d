/*
 * Fills a Bundle with the effect's key under "id" and its vfxType under "type", both as strings.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle
import com.synerix.android.media.editorbase.base.VideoFxInfo

class VideoFxIdTypeBundle(private val vfxInfo: VideoFxInfo) : Function1<Bundle, Unit> {
    override fun invoke(p0: Bundle) {
        p0.putString("id", vfxInfo.key)
        p0.putString("type", vfxInfo.vfxType)
    }
}
