/*
 * Writes the parameters for an "in" animation event into the Bundle it is given, using a fixed
 * "video" source and the user's current VIP status.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import animation.AnimationIdUtils
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings

class AnimationInEventParams(private val info: MediaInfo) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        (p1 as Bundle).also {
            it.putString("type", "in")
            it.putString("from", "video")
            it.putString(
                "id",
                AnimationIdUtils.getAnimationId(info.animationInfo?.inAnimationSrcPath)
            )
            // VIP status is read when invoke runs, not when the object is built.
            it.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        }
        return Unit
    }
}
