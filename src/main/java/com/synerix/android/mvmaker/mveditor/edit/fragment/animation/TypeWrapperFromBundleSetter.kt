/*
 * Fills a bundle with type, the animation id converted by toAnimationId rather than the
 * text-animation form, is_vip from AppSettings.isVip() at invoke time, and from. The from value is
 * the one given at construction, not the wrapper animation's own.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import util.AnimationIdUtils

internal class TypeWrapperFromBundleSetter(
    private val type: String,
    private val wrapper: com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper,
    private val from: String
) : Function1<android.os.Bundle, kotlin.Unit> {

    override fun invoke(logEvent: android.os.Bundle) {
        logEvent.putString("type", type)
        logEvent.putString(
            "id",
            AnimationIdUtils.toAnimationId(
                wrapper.animation.getId()
            )
        )
        logEvent.putString(
            "is_vip",
            if (com.synerix.android.mvmaker.base.AppSettings.isVip()) "yes" else "no"
        )
        logEvent.putString("from", from)
    }
}
