package trace;

import android.util.Log;

import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;

/** Trace lines of the effect renderers: written at debug level under "TraceLog". */
public final class TraceLog {
    private TraceLog() {
    }

    public static void log(String message) {
        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            Log.d("TraceLog", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("TraceLog", message);
            }
        }
    }
}
