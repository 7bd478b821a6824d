package com.synerix.android.mvmaker.mveditor.network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends one request to the AI server and returns the reply's body as text, also for an error
 * status (the body then tells the error; the callers read its "code"). A failure to connect or
 * read throws. It blocks the calling thread.
 */
object AiHttp {

    private const val TIMEOUT_MS = 30_000

    @JvmStatic
    @Throws(IOException::class)
    fun request(url: URL, method: String, headers: Map<String, String>?, body: String?): String {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.useCaches = false
            headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (body != null && method != "GET") {
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val status = connection.responseCode
            val stream = if (status >= 400) connection.errorStream else connection.inputStream
            return stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Uploads the file at [path] to [url] (a presigned PUT) with [headers]. An error status throws,
     * as does a failure to connect, read or write. It blocks the calling thread.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun uploadFile(url: URL, headers: Map<String, String>?, path: String) {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "PUT"
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.useCaches = false
            connection.doOutput = true
            headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            connection.outputStream.use { out -> java.io.File(path).inputStream().use { it.copyTo(out) } }
            val status = connection.responseCode
            if (status >= 400) {
                throw IOException("upload failed: HTTP $status")
            }
        } finally {
            connection.disconnect()
        }
    }
}
