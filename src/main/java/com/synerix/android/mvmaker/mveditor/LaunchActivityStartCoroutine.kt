/*
 * Starts the launch activity's wait-then-navigate step from a coroutine.
 */
package com.synerix.android.mvmaker.mveditor

class LaunchActivityStartCoroutine(private val activity: LaunchActivity) {

    suspend fun run() {
        activity.waitAndNavigate()
    }
}
