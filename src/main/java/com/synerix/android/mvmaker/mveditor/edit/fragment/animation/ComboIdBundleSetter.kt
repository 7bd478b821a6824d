package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import android.os.Bundle
import kotlin.jvm.internal.Ref

class ComboIdBundleSetter(
    private val comboId: String
) : Function1<Bundle, Unit> {

    /**
     * comboId is read at invoke time, so later reassignments are logged.
     */
    override fun invoke(logEvent: Bundle) {
        logEvent.putString("id", comboId)
    }
}
