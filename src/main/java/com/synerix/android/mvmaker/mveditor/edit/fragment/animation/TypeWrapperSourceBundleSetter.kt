/*
 * Writes type, the id converted by toAnimationId, is_vip from AppSettings.isVip() at invoke time,
 * and from. The from value is taken from wrapper.animation when invoked, not passed in at
 * construction.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import util.AnimationIdUtils

internal class TypeWrapperSourceBundleSetter(
    private val type: String,
    private val wrapper: com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper
) : Function1<android.os.Bundle, kotlin.Unit> {

    override fun invoke(logEvent: android.os.Bundle) {
        logEvent.putString("type", type)
        logEvent.putString("id", AnimationIdUtils.toAnimationId(wrapper.animation.getId()))
        logEvent.putString(
            "is_vip",
            if (com.synerix.android.mvmaker.base.AppSettings.isVip()) "yes" else "no"
        )
        logEvent.putString("from", wrapper.animation.from)
    }
}
