package com.synerix.android.mvmaker.mveditor.home

class HomeRefreshAction(
    owner: MediaPicker
) : Function0<Unit> {
    private val owner: BaseMediaPicker = owner

    /**
     * Delegates each call to pickMediaFile on the owner, held as BaseMediaPicker.
     */
    override fun invoke() {
        owner.pickMediaFile()
    }
}
