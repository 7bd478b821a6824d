@file:JvmName("LogShortcuts")
package logging

import app.util.CommonUtils

// The level check, the file-log switch and the error log in the short forms the music download
// page imports.

/** Whether messages of [level] (android.util.Log levels) are logged. */
fun isLoggable(level: Int): Boolean = CommonUtils.isLevelEnabled(level)

/** Whether logged messages are also written to the file log. */
val logToFile: Boolean
    get() = CommonUtils.debugEnabled

/** Logs [message] as an error under [tag]. */
fun logE(tag: String, message: () -> Any?) = CommonUtils.logError(tag, message)
