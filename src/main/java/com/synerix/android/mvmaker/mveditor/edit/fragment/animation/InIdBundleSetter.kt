package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import kotlin.jvm.internal.Ref

class InIdBundleSetter(
    private val inId: String
) : Function1<android.os.Bundle, kotlin.Unit> {

    /**
     * inId is read at invoke time, so later reassignments are logged.
     */
    override fun invoke(logEvent: android.os.Bundle) {
        logEvent.putString("id", inId)
    }
}
