/*
 * Re-selects the home tab by tagging it "home" and simulating a click, but only while the activity
 * is resumed.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle

class HomeTabReselect(private val controllerManager: EditViewControllerManager2) : () -> Unit {
    override fun invoke() {
        // Below RESUMED nothing happens, so no click is fired on a paused or stopped screen.
        if (controllerManager.activity.lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            )
        ) {
            controllerManager.mainBinding.homeTab.tag = "home"
            controllerManager.mainBinding.homeTab.performClick()
        }
    }
}
