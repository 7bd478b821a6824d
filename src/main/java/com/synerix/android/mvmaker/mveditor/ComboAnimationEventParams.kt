/*
 * Writes the parameters for a combo animation event into the Bundle it is given, using a fixed
 * "video" source and the current VIP status.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import animation.AnimationIdUtils
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings

class ComboAnimationEventParams(private val info: MediaInfo) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        (p1 as Bundle).also {
            it.putString("type", "combo")
            it.putString("from", "video")
            it.putString(
                "id",
                AnimationIdUtils.getAnimationId(info.animationInfo?.inAnimationSrcPath)
            )
            it.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        }
        return Unit
    }
}
