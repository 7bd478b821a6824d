/*
 * Fills an analytics Bundle for a caption's loop animation with type "loop", an id that
 * AnimationIdUtils.resolveId derives from animationSrcPath, and a yes/no is_vip flag.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import animation.AnimationIdUtils
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.mvmaker.base.AppSettings

class StatCaptionAnimLoopEvent(private val caption: CaptionInfo) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", "loop")
        bundle.putString(
            "id",
            AnimationIdUtils.resolveId(caption.animationInfo?.animationSrcPath)
        )
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}
