package com.synerix.android.mvmaker.mveditor.util

import android.view.HapticFeedbackConstants
import android.view.View

/** A short tap vibration for a timeline popup button. */
object HapticFeedbackUtils {
    @JvmStatic
    fun perform(view: View): Boolean = view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
}
