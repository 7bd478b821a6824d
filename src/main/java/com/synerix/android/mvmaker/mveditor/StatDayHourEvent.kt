/*
 * Writes the hour with an h suffix, so 5 becomes "5h". The day key is added only for days up to
 * 14.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle

class StatDayHourEvent(private val day: Long, private val hour: Long) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        if (day <= 14) {
            bundle.putString("day", day.toString())
        }
        bundle.putString("hour", "${hour}h")
    }
}
