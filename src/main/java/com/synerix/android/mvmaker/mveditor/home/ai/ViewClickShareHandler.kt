/*
 * Hides the soft keyboard for the clicked view; nothing else happens on click.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View
import keyboard.KeyboardUtils

class ViewClickShareHandler(val fragment: AiLabFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        KeyboardUtils.hideKeyboard(fragment.requireActivity(), v)
    }
}
