package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings
import kotlin.jvm.internal.Ref

class ComboEventBundleSetter(
    private val comboId: String,
    private val from: String
) : Function1<Bundle, Unit> {

    /**
     * Writes type "combo", the current comboId, from, and VIP status read at invoke time.
     */
    override fun invoke(logEvent: Bundle) {
        logEvent.putString("type", "combo")
        logEvent.putString("id", comboId)
        logEvent.putString("from", from)
        logEvent.putString(
            "is_vip",
            if (AppSettings.isVip()) "yes" else "no"
        )
    }
}
