/*
 * Looks up tvHours under the countdown's root view on each call, yielding null if absent.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.widget.TextView
import com.vidma.editor.R

class HoursTextViewProducer(
    val countdown: CountdownTimer
) : () -> TextView? {
    override fun invoke(): TextView? {
        return countdown.root.findViewById<TextView>(R.id.tvHours)
    }
}
