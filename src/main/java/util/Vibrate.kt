package util

import android.view.HapticFeedbackConstants
import android.view.View
import app.kit.Kit

/** A short vibration as the video clip slider's thumb snaps or is grabbed. */
fun View.startVibrate(): Boolean = Kit.haptic(this, HapticFeedbackConstants.VIRTUAL_KEY)
