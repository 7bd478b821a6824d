package haptic

import android.view.HapticFeedbackConstants
import android.view.View
import app.kit.Kit

/** A short vibration as a slider's thumb snaps or is grabbed. */
fun vibrateFeedback(view: View): Boolean = Kit.haptic(view, HapticFeedbackConstants.VIRTUAL_KEY)
