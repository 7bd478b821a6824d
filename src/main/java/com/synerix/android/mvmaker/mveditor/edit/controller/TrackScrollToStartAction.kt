/*
 * When invoked, selects the clip at startIndex in the edit controller's trackView, passing true.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

class TrackScrollToStartAction(
    private val controller: EditViewControllerManager,
    private val startIndex: Int
) : () -> Unit {
    override fun invoke() {
        controller.editController.trackView.selectClip(startIndex, true)
    }
}
