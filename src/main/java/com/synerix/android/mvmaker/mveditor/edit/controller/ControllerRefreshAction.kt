/*
 * When invoked, calls refresh on the captured LiveWindowViewController.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

class ControllerRefreshAction(
    private val controller: LiveWindowViewController
) : () -> Unit {
    override fun invoke() {
        controller.refresh()
    }
}
