/*
 * Double-tap-to-exit: a press within 2500 ms of the stored time resets the lottie flag and
 * finishes the activity; otherwise the hint string goes to j_2.C and the time is stored.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.activity.OnBackPressedCallback
import com.vidma.editor.R

class BackPressCallback(private val activity: HomeActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(addCallback: OnBackPressedCallback) {
        val time = System.currentTimeMillis()
        if (time - activity.createdTime < 2500L) {
            CreateProjectFragment.lottieShown = false
            activity.finish()
        } else {
            app.shared.j_2.C(activity, activity.getString(R.string.vidma_tap_back_to_exit))
            activity.createdTime = time
        }
    }
}
