/*
 * Supplies a new UTC formatter on each call that renders a date as eight digits: year, month and
 * day with no separators.
 */
package com.synerix.android.mvmaker.mveditor.network.auth

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Lambda

class DateStampFormat(private val outer: CoverPagerAdapter) : Lambda<DateFormat>(0), () -> DateFormat {
    override fun invoke(): DateFormat {
        return SimpleDateFormat("yyyyMMdd", Locale("en", "US", "POSIX")).apply {
            // UTC keeps the stamp the same whatever the device time zone.
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
