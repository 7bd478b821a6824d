/*
 * Runs at App startup to initialise GlideTransformHolder, record whether the most recent process
 * exit was a recent crash or ANR, and then preload the ad icon through Glide.
 */
package com.synerix.android.mvmaker.mveditor

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import com.bumptech.glide.Glide
import com.vidma.editor.R
import config.GlideTransformHolder

fun App.checkAppExitReason() {
    GlideTransformHolder.init(this)
    // getHistoricalProcessExitReasons exists only on API 30 and later, and asking for at most one
    // record reads only the latest exit. When there is no record or the API is older, _isCrash is
    // left as it was.
    if (Build.VERSION.SDK_INT >= 30) {
        (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.getHistoricalProcessExitReasons(packageName, 0, 1)
            ?.getOrNull(0)
            ?.run {
                // check whether the app crashed or hit an ANR in the last 2 hours
                GlideTransformHolder._isCrash = System.currentTimeMillis() - timestamp < 2 * 60 * 60 * 1000
                        && (reason == ApplicationExitInfo.REASON_ANR
                        || reason == ApplicationExitInfo.REASON_CRASH
                        || reason == ApplicationExitInfo.REASON_CRASH_NATIVE)
            }
    }

    // The preload runs on every API level, after the crash check.
    Glide.with(this).load(R.drawable.ic_ad).preload()
}
