/*
 * Supplies a new UTC formatter on each call for compact timestamps: the date, a literal T, the
 * time to seconds, then a literal Z.
 */
package com.synerix.android.mvmaker.mveditor.network.auth

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Lambda

class DateTimeStampFormat(private val outer: CoverPagerAdapter) : Lambda<DateFormat>(0), () -> DateFormat {
    override fun invoke(): DateFormat {
        return SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale("en", "US", "POSIX")).apply {
            // The quoted Z is fixed text, so the zone has to be UTC for that suffix to be true.
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
