/*
 * Prepares the NvsStreamingContext engine and preloads its effect resources, returning whether
 * that worked; a native link failure is reported, the context closed, and the activity warned and
 * finished.
 */
package com.synerix.android.mvmaker.mveditor

import android.app.Activity
import android.widget.Toast
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.meicam.sdk.NvsStreamingContext
import com.vidma.editor.R
import reporting.ErrorReporter
import java.lang.ref.WeakReference

suspend fun nvsNativeInitCoroutine(
    nvsNativeDirPath: String?,
    activityRef: WeakReference<Activity>
): Boolean {
    var isSuccess = true
    // Setup runs only without an existing instance; otherwise the call returns true untouched.
    if (NvsStreamingContext.getInstance() == null) {
        if (!nvsNativeDirPath.isNullOrBlank()) {
            NvsStreamingContext.setNativeLibraryDirPath(nvsNativeDirPath)
        }
        try {
            StreamingContextProvider.getStreamingContext().preloadEffectResources()
        } catch (error: UnsatisfiedLinkError) {
            ErrorReporter.report(error)
            NvsStreamingContext.close()
            // If the activity was already collected, the toast and finish are skipped, but false
            // is still returned.
            activityRef.get()?.let { activity ->
                Toast.makeText(activity, R.string.vidma_unexpected_error, Toast.LENGTH_SHORT)
                    .show()
                activity.finish()
            }
            isSuccess = false
        }
    }
    return isSuccess
}
