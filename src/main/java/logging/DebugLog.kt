package logging

import android.util.Log

/**
 * The paywall pages' debug log switches: the level check and file flag of LogConfig, and a dump of
 * a configuration object at verbose level.
 */
object DebugLog {

    @JvmStatic
    fun isLoggable(level: Int): Boolean = LogConfig.isLoggable(level)

    @JvmStatic
    val writeToFile: Boolean
        get() = LogConfig.writeToFile

    /** Logs [value] (its toString) at verbose level under the tag "DebugLog". */
    @JvmStatic
    fun dump(value: Any?) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("DebugLog", value.toString())
        }
    }
}
