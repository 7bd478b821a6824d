package logging

import android.util.Log
import app.util.CommonUtils

/**
 * The log switches and lazy error log of the intro screen (ui.vip.IntroduceFragmentV2); they work
 * as app.util.CommonUtils does.
 */
object EditorLog {
    /** True when messages of Android log priority [level] are written. */
    @JvmStatic
    fun isLevelEnabled(level: Int): Boolean = CommonUtils.isLevelEnabled(level)

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    @JvmStatic
    val isFileLogEnabled: Boolean
        get() = CommonUtils.isFileLogEnabled

    /** Writes the text of [message] under [tag] at error level when that level is on. */
    @JvmStatic
    fun e(tag: String, message: () -> Any?) {
        CommonUtils.log(Log.ERROR, tag, message)
    }
}
