package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

class OutIdBundleSetter(
    private val outId: kotlin.jvm.internal.Ref.ObjectRef<String>
) : Function1<android.os.Bundle, kotlin.Unit> {

    /**
     * outId.element is read at invoke time, so the latest assigned id is logged.
     */
    override fun invoke(logEvent: android.os.Bundle) {
        logEvent.putString("id", outId.element)
    }
}
