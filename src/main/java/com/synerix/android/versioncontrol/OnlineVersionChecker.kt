/*
 * Compares the local app version with an online version fetched for its channel, then caches the
 * online value or reports the install. The local string splits at its first hyphen into a version
 * name and a channel. If a cached online version compares zero or above against the local name,
 * the check ends before any request. Otherwise the result of a JSON POST is compared, and the
 * listener receives both versions and the outcome.
 */
package com.synerix.android.versioncontrol

import android.content.Context
import androidx.core.content.edit
import com.synerix.android.mvmaker.mveditor.LaunchVersionListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

class OnlineVersionChecker(
    private val localVersion: String,
    private val context: Context,
    private val callback: VersionListener,
    private val packageName: String
) : suspend CoroutineScope.() -> Unit {

    /** Runs the check when the checker is launched as a coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = check()

    /**
     * Every exception inside the request block is caught at the end and dropped, so callers see no
     * error and the callback is skipped.
     */
    suspend fun check() {

        // The version name is the text before the first hyphen: "2.3.1-beta" gives "2.3.1", and
        // "2.3.1" stays whole.
        val localVersionName = localVersion.let {
            val subIndex = it.indexOf("-")
            val end = if (subIndex < 0) it.length else subIndex
            it.substring(0, end)
        }

        // The channel is the text after the first hyphen: "1.0-a-b" gives "a-b", and no hyphen
        // gives an empty channel.
        val channel = localVersion.let {
            val subIndex = it.indexOf("-")
            if (subIndex < 0) "" else it.substring(subIndex + 1)
        }

        val onlineVersionStr =
            context.getSharedPreferences("sp_app_version_control", Context.MODE_PRIVATE)
                .getString("key_online_version", "")

        if (!onlineVersionStr.isNullOrEmpty()) {
            if (MediaEditUtils.compareVersionNames(onlineVersionStr, localVersionName) >= 0) {
                return
            }
        }

        val configUrl = VersionReporter.serverUrl("https://versions.example/appsOnlineVersions", "appsOnlineVersions")
        try {
            val request = Request.Builder()
                .apply {
                    url(configUrl)
                    val jsonObject = JSONObject().apply {
                        put("app_package_name", packageName)
                        put("app_dist_channel", channel)
                    }
                    val mediaType = "application/json; charset=utf-8".toMediaType()
                    val requestBody = jsonObject.toString().toRequestBody(mediaType)
                    post(requestBody)
                }.build()
            val httpClient = VersionReporter.httpClient ?: OkHttpClient().also {
                VersionReporter.httpClient = it
            }
            // execute() blocks until the response arrives, and check() does not change the
            // dispatcher, so the caller's context decides which thread waits.
            val httpResult = httpClient.newCall(request).execute()

            if (httpResult.isSuccessful) {
                // string() reads and closes the body; a missing body becomes an empty string,
                // which makes the JSONObject constructor throw into the catch.
                val responseBody = httpResult.body?.string().orEmpty()
                val responseData = JSONObject(responseBody)
                // Success is signalled by code 200 inside the JSON, separate from the HTTP status;
                // a missing code reads as -1 and throws below.
                if (responseData.optInt("code", -1) == 200) {
                    val onlineVersion = responseData.optJSONObject("data")?.optString("version")
                    // A missing data object or version string throws, so nothing is cached or
                    // reported and the callback is not called.
                    if (onlineVersion.isNullOrEmpty()) {
                        throw Exception("Online version is empty")
                    } else {
                        // This result goes to the callback after it is cast to
                        // LaunchVersionListener; any other listener type throws there and ends the
                        // check.
                        val upToDate =
                            MediaEditUtils.compareVersionNames(
                                onlineVersion,
                                localVersionName
                            ) >= 0
                        if (upToDate) {
                            context.getSharedPreferences("sp_app_version_control", Context.MODE_PRIVATE)
                                .edit {
                                    putString("key_online_version", onlineVersion)
                                }
                        } else {
                            val reportSuccessVersionStr = context.getSharedPreferences(
                                "sp_app_version_control",
                                Context.MODE_PRIVATE
                            )
                                .getString("key_report_success_version", "")

                            // Reports when no reported version is stored or when the stored one
                            // compares below the local name; this file only reads that key.
                            if (reportSuccessVersionStr.orEmpty().isEmpty() ||
                                MediaEditUtils.compareVersionNames(reportSuccessVersionStr.orEmpty(), localVersionName) < 0
                            ) {
                                // The instance id comes from Firebase Analytics, falls back to a
                                // random UUID if that throws, and is empty when there is no
                                // listener.
                                val instanceId = VersionReporter.listener?.let { l ->
                                    try {
                                        FirebaseAnalytics.getInstance(l.appContext).firebaseInstanceId
                                    } catch (e: Exception) {
                                        UUID.randomUUID().toString()
                                    }
                                } ?: ""
                                VersionReporter.reportAppChannelVersion(
                                    context,
                                    channel,
                                    packageName,
                                    localVersionName,
                                    instanceId
                                )
                            }
                        }
                        (callback as LaunchVersionListener).onVersionChecked(
                            onlineVersion, localVersionName, upToDate
                        )
                    }
                } else {
                    throw Exception("Error ${httpResult.code}: ${httpResult.message}")
                }
            } else {
                // This branch never reads the body, so the response is closed explicitly before
                // throwing.
                httpResult.close()
                throw Exception("Http ${httpResult.code}: ${httpResult.message}")
            }
        } catch (e: Exception) {
        }
    }
}
