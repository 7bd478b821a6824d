/*
 * Fills an analytics Bundle for a caption's in animation with type "in", an id that
 * AnimationIdUtils.resolveId derives from the in-animation path, and a yes/no is_vip flag.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import animation.AnimationIdUtils
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.mvmaker.base.AppSettings

class StatCaptionAnimInEvent(private val caption: CaptionInfo) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", "in")
        bundle.putString(
            "id",
            AnimationIdUtils.resolveId(caption.animationInfo?.inAnimationSrcPath)
        )
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}
