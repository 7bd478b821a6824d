/*
 * Writes type, the wrapped animation's id in toTextAnimationId form, and is_vip as "yes" or "no"
 * from AppSettings.isVip() at invoke time. There is no from key, unlike the toAnimationId setters.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import util.AnimationIdUtils

internal class TypeWrapperLogBundleSetter(
    private val type: String,
    private val wrapper: com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper
) : Function1<android.os.Bundle, kotlin.Unit> {

    override fun invoke(logEvent: android.os.Bundle) {
        logEvent.putString("type", type)
        logEvent.putString(
            "id",
            AnimationIdUtils.toTextAnimationId(
                wrapper.animation.getId()
            )
        )
        logEvent.putString(
            "is_vip",
            if (com.synerix.android.mvmaker.base.AppSettings.isVip()) "yes" else "no"
        )
    }
}
