@file:JvmName("EventCounts")
package stats

import com.synerix.android.mvmaker.base.AppPrefs

/**
 * How many times this analytics event has been sent, this time included, as the events' "num"
 * parameter: a counter per event name kept in the app preferences ("event_num_" + name), raised
 * by one on each call.
 */
fun String.eventCount(): String {
    val key = "event_num_$this"
    val count = AppPrefs.getInt(key, 0) + 1
    AppPrefs.putInt(key, count)
    return count.toString()
}
