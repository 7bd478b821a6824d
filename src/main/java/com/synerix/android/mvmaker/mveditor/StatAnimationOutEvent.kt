/*
 * Fills an analytics Bundle for a clip's out animation with type, the caller's from label, an id
 * resolved from the out-animation path, and a yes/no is_vip flag.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import animation.AnimationIdUtils
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings

class StatAnimationOutEvent(private val info: MediaInfo, private val from: String) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", "out")
        bundle.putString("from", from)
        bundle.putString(
            "id",
            AnimationIdUtils.resolveIdFromPath(info.animationInfo?.outAnimationSrcPath)
        )
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}
