/*
 * Forwards a view click to the host activity's back-press dispatcher, as if the user had pressed
 * back.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.view.View

class BackPressClickHandler(private val fragment: AudioCategoryFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = fragment.activity
        // A detached fragment has no activity, so the click is ignored.
        if (activity != null) {
            activity.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
