package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import animation.AnimationIdUtils
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings

/**
 * Same as the in-animation event, but "from" is supplied by the caller instead of "video".
 */
class InAnimationFromEventParams(
    private val info: MediaInfo,
    private val from: String
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        (p1 as Bundle).also {
            it.putString("type", "in")
            it.putString("from", from)
            it.putString(
                "id",
                AnimationIdUtils.getAnimationId(info.animationInfo?.inAnimationSrcPath)
            )
            // VIP state is read when invoked, not when this object is built.
            it.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        }
        return Unit
    }
}
