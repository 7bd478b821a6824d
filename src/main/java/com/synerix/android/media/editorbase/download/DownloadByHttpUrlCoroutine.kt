package com.synerix.android.media.editorbase.download

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import java.io.File
import java.io.IOException

/**
 * The flow block of one download over HTTP: emits the call (DownloadCall, so the caller can
 * cancel it), the progress from 0 to 1 while the body is written to [file], then DownloadSuccess,
 * or DownloadError when the request fails, the server answers with an error, or the body breaks
 * off. A failed download leaves no file behind.
 */
class DownloadByHttpUrlCoroutine(
    private val url: String,
    private val file: File,
) : suspend (FlowCollector<DownloadState>) -> Unit {

    /** The form compiled callers use (the trailing continuation is not needed here). */
    constructor(url: String, file: File, continuation: Continuation<*>?) : this(url, file)

    override suspend fun invoke(collector: FlowCollector<DownloadState>) {
        val shared = ResDownloader.marketCollection.value as OkHttpClient
        val client = shared.newBuilder()
            .cookieJar(ResDownloader.httpUrl.value as CookieJar)
            // A refused request (401 to 404) is sent once more after fresh signed cookies.
            .addInterceptor(AuthInterceptor(0))
            .build()
        val requestBuilder = Request.Builder().url(url)
        @Suppress("UNCHECKED_CAST")
        (ResDownloader.headersConfig.value as Map<String, String>).forEach { (name, value) ->
            requestBuilder.header(name, value)
        }
        val call = client.newCall(requestBuilder.build())
        collector.emit(DownloadCall(call as RealCall))
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) {
                    collector.emit(DownloadError("http ${response.code}: ${response.message}", null))
                    return
                }
                val body = response.body ?: run {
                    collector.emit(DownloadError("empty body", null))
                    return
                }
                val total = body.contentLength()
                file.parentFile?.mkdirs()
                var written = 0L
                var lastProgress = -1f
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (coroutineContext.isActive) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            written += read
                            if (total > 0) {
                                val progress = written.toFloat() / total
                                // Progress goes out in steps of at least 1%.
                                if (progress - lastProgress >= 0.01f) {
                                    lastProgress = progress
                                    collector.emit(DownloadProgress(progress))
                                }
                            }
                        }
                    }
                }
                if (!coroutineContext.isActive) {
                    file.delete()
                    coroutineContext.ensureActive()
                }
                if (total > 0 && written < total) {
                    file.delete()
                    collector.emit(DownloadError("incomplete body: $written of $total", null))
                    return
                }
                collector.emit(DownloadSuccess(written, body.contentType()?.toString()))
            }
        } catch (e: IOException) {
            file.delete()
            collector.emit(DownloadError(e.message ?: e.toString(), e))
        }
    }
}
