/*
 * Works like the fixed-source combo event, except that the caller supplies the "from" value, and
 * writes the type, source, animation id and VIP status into the Bundle it is given.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import animation.AnimationIdUtils
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings

class ComboAnimationFromEventParams(
    private val info: MediaInfo,
    private val from: String
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        (p1 as Bundle).also {
            it.putString("type", "combo")
            it.putString("from", from)
            it.putString(
                "id",
                AnimationIdUtils.getAnimationId(info.animationInfo?.inAnimationSrcPath)
            )
            it.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        }
        return Unit
    }
}
