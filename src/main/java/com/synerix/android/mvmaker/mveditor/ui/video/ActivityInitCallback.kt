/*
 * Callback that makes the material select activity submit its selected media.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

class ActivityInitCallback(
    private val activity: MaterialSelectActivity,
) : () -> Unit {

    override fun invoke() {
        activity.submitSelectedMedia()
    }
}
