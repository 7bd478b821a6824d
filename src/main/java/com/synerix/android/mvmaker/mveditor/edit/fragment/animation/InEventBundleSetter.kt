/*
 * Fills a bundle with type "in", the given id, from, and is_vip as "yes" or "no".
 * AppSettings.isVip() is checked each time invoke runs.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import kotlin.jvm.internal.Ref

class InEventBundleSetter(
    private val inId: String,
    private val from: String
) : Function1<android.os.Bundle, kotlin.Unit> {

    override fun invoke(logEvent: android.os.Bundle) {
        logEvent.putString("type", "in")
        logEvent.putString("id", inId)
        logEvent.putString("from", from)
        logEvent.putString(
            "is_vip",
            if (com.synerix.android.mvmaker.base.AppSettings.isVip()) "yes" else "no"
        )
    }
}
