/*
 * Fills an event Bundle with the new effect's key under "id" and its vfxType under "type", both as
 * strings.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle
import com.synerix.android.media.editorbase.base.VideoFxInfo

class NewVfxIdTypeBundle(private val newVfxInfo: VideoFxInfo) : Function1<Bundle, Unit> {
    override fun invoke(p0: Bundle) {
        p0.putString("id", newVfxInfo.key)
        p0.putString("type", newVfxInfo.vfxType)
    }
}
