/*
 * Fills a bundle with type "out", the given id, from, and is_vip as "yes" or "no".
 * AppSettings.isVip() is checked on every invoke, not at construction.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import kotlin.jvm.internal.Ref

class OutEventBundleSetter(
    private val outId: String,
    private val from: String
) : Function1<android.os.Bundle, kotlin.Unit> {

    override fun invoke(logEvent: android.os.Bundle) {
        logEvent.putString("type", "out")
        logEvent.putString("id", outId)
        logEvent.putString("from", from)
        logEvent.putString(
            "is_vip",
            if (com.synerix.android.mvmaker.base.AppSettings.isVip()) "yes" else "no"
        )
    }
}
