/*
 * Fills an analytics Bundle for a caption's out animation with type "out", an id that
 * AnimationIdUtils.resolveId derives from the out-animation path, and a yes/no is_vip flag.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import animation.AnimationIdUtils
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.mvmaker.base.AppSettings

class StatCaptionAnimOutEvent(private val caption: CaptionInfo) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", "out")
        bundle.putString(
            "id",
            AnimationIdUtils.resolveId(caption.animationInfo?.outAnimationSrcPath)
        )
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}
