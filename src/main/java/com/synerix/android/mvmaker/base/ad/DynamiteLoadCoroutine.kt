/*
 * A suspend block queries the measurement dynamite module version and the Google Play services
 * remote context, discarding both results. Failure therefore only shows as a log entry, and the
 * scope argument is unused.
 */
package com.synerix.android.mvmaker.base.ad

import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.gms.dynamite.DynamiteModule
import kotlinx.coroutines.CoroutineScope
import app.util.CommonUtils

class DynamiteLoadCoroutine(private val adLoader: AdLoader2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Query the version of the measurement dynamite module
            DynamiteModule.getRemoteVersion(adLoader.contextLazy.value as android.content.Context, "com.google.android.gms.measurement.dynamite")

            // Fetch the Google Play services remote context
            val context = adLoader.contextLazy.value as android.content.Context
            GooglePlayServicesUtilLight.getRemoteContext(context)

        } catch (err: Throwable) {
            // Any throwable, including a failed cast of the lazy value, is logged with
            // CHECK_GMS_ERROR, whose invoke yields "check gms error". The block then completes
            // normally.
            CommonUtils.logErrorWithThrowable("AdLoadWrapper", AdConfigProvider.CHECK_GMS_ERROR, err)
        }
    }
}
