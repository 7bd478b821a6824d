/*
 * Receives the outcome of a version check and writes whether the version is online as a warning
 * under the LaunchActivity tag, but only when level 5 is enabled.
 */
package com.synerix.android.mvmaker.mveditor;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.versioncontrol.VersionListener;

import app.util.CommonUtils;

public final class LaunchVersionListener implements VersionListener {
    public final void onVersionChecked(String str, String str2, boolean isVersionOnline) {
        String str3 = "isVersionOnline: " + isVersionOnline;
        if (CommonUtils.isLevelEnabled(5)) {
            Log.w("LaunchActivity", str3);
            // LogHelper gets the same message only when debug mode is also on.
            if (CommonUtils.debugEnabled) {
                LogHelper.warn("LaunchActivity", str3);
            }
        }
    }
}
