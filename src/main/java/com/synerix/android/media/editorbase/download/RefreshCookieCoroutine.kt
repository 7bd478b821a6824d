package com.synerix.android.media.editorbase.download

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Fetches fresh signed cookies from the sign address (they land in the resource cookie jar),
 * trying up to [attempts] times; a success is stamped in ResDownloader.lastRefreshTime.
 */
class RefreshCookieCoroutine(
    private val attempts: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form compiled callers use (the trailing continuation is not needed here). */
    constructor(attempts: Int, continuation: Continuation<*>?) : this(attempts)

    override suspend fun invoke(scope: CoroutineScope) {
        val client = (ResDownloader.marketCollection.value as OkHttpClient).newBuilder()
            .cookieJar(ResDownloader.httpUrl.value as CookieJar)
            .build()
        val request = Request.Builder().url(ResDownloader.context.value as String).build()
        var lastError: IOException? = null
        repeat(attempts.coerceAtLeast(1)) {
            try {
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        ResDownloader.lastRefreshTime = SystemClock.elapsedRealtime()
                        return
                    }
                    lastError = IOException("sign request failed: http ${response.code}")
                }
            } catch (e: IOException) {
                lastError = e
            }
        }
        lastError?.let { throw it }
    }
}
