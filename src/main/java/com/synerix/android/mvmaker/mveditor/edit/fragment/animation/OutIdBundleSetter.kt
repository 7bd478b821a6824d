package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

class OutIdBundleSetter(
    private val outId: String
) : Function1<android.os.Bundle, kotlin.Unit> {

    /**
     * outId is read at invoke time, so the latest assigned id is logged.
     */
    override fun invoke(logEvent: android.os.Bundle) {
        logEvent.putString("id", outId)
    }
}
