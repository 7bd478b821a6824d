/*
 * Fills an event Bundle with the new effect's vfxType under "type" and its key under "id", both as
 * strings.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle
import com.synerix.android.media.editorbase.base.VideoFxInfo

class NewVfxTypeIdBundle(private val newVfxInfo: VideoFxInfo) : Function1<Bundle, Unit> {
    override fun invoke(p0: Bundle) {
        p0.putString("type", newVfxInfo.vfxType)
        p0.putString("id", newVfxInfo.key)
    }
}
