/*
 * Hides the keyboard for the clicked view, then sends a back press through the activity's
 * dispatcher. A detached fragment has no activity, so both steps are skipped.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import app.keyboard.KeyboardUtils

class ClickDismissKeyboardAction(private val fragment: SearchTemplateFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.run {
            getActivity()?.let { activity ->
                KeyboardUtils.hideKeyboard(activity, view)
            }
            getActivity()?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
