package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import kotlin.jvm.internal.Ref

class InIdBundleSetter(
    private val inId: Ref.ObjectRef<String>
) : kotlin.jvm.functions.Function1<android.os.Bundle, kotlin.Unit> {

    /**
     * inId.element is read at invoke time, so later reassignments are logged.
     */
    override fun invoke(logEvent: android.os.Bundle) {
        logEvent.putString("id", inId.element)
    }
}
