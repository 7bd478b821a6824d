@file:JvmName("LogLevelChecks")
package logging

import app.util.CommonUtils

// The level check and the file-log switch in the top-level form the caption screen imports.

/** Whether messages of [level] (android.util.Log levels) are logged. */
fun isLevelEnabled(level: Int): Boolean = CommonUtils.isLevelEnabled(level)

/** Whether logged messages are also written to the file log. */
val isFileLogEnabled: Boolean
    get() = CommonUtils.debugEnabled
