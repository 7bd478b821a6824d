/*
 * Reads the install referrer on the IO dispatcher. It saves the referrer to the agent's config
 * settings and to shared preferences, then closes the client. The storer class lets this run as a
 * coroutine block.
 */
package com.synerix.android.purchase

import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun storeInstallReferrer(referrerClient: InstallReferrerClient) {
    val referrerUrl = withContext(Dispatchers.IO) {
        // Any exception from the read becomes null through getOrNull.
        kotlin.runCatching {
            val response = referrerClient.installReferrer
            val referrerUrl = response.installReferrer
            // A null or blank referrer is stored as "unknown", so only a failed read skips
            // storing.
            if (referrerUrl.isNullOrBlank()) {
                "unknown"
            } else {
                referrerUrl
            }
        }.getOrNull()
    }
    // On failure the connection is still ended before returning.
    if (referrerUrl == null) {
        referrerClient.endConnection()
        return
    }
    PurchaseAgent.configSettings.installReferrer = referrerUrl
    PurchaseAgent.getPreferences().sharedPreferences.edit()
        .putString("app_install_referrer", referrerUrl)
        .apply()
    referrerClient.endConnection()
}

/** Launched as a coroutine block, it stores the install referrer the client reads. */
class InstallReferrerStorer(private val referrerClient: InstallReferrerClient) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = storeInstallReferrer(referrerClient)
}
