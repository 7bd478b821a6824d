/*
 * When invoked, selects the clip at the captured index in the controller's trackView, passing
 * true.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

class TrackScrollToIndexAction(
    private val controller: PipEffectViewController,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        controller.trackView.selectClip(index, true)
    }
}
