package logging

import app.util.CommonUtils

/** The log switches as the audio controller reads them: level check and mirroring to the file log. */
object LogSettings {
    @JvmStatic
    fun isLoggable(level: Int): Boolean = CommonUtils.isLevelEnabled(level)

    @JvmStatic
    val logToFile: Boolean
        get() = CommonUtils.debugEnabled
}
