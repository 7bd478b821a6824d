package com.synerix.android.mvmaker.mveditor.network.auth

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Signs a speech-to-text request (auto captions) through its URL. The server is a setting: the
 * system property [BASE_URL_PROPERTY] ([LOCAL_BASE_URL], a server on this machine, when unset);
 * [serverUrl] gives a request's address on it. The URL is signed with [CoverPagerAdapter] (AWS Signature Version 4 over
 * POST, the URL and the SHA-256 of the exact body that is posted). The date and the authorization
 * value are appended as the query parameters X-Amz-Date and Authorization; the server takes them
 * off the query before checking the signature.
 */
class UrlSigner {

    fun sign(url: HttpUrl, body: String): HttpUrl {
        val target = url
        val headers = linkedMapOf<String, String>()
        val payloadHash = CoverPagerAdapter.hex(CoverPagerAdapter.sha256(body))
        val authorization = CoverPagerAdapter(target.toUrl(), "POST").sign(headers, payloadHash)
        val builder = target.newBuilder()
        headers[DATE_HEADER]?.let { builder.addQueryParameter(DATE_HEADER, it) }
        return builder.addQueryParameter("Authorization", authorization).build()
    }

    companion object {
        /** The speech-to-text server's address, e.g. a server on this machine for tests. */
        const val BASE_URL_PROPERTY = "editor.stt.baseUrl"

        /** The server used when [BASE_URL_PROPERTY] is not set: one on this machine. */
        const val LOCAL_BASE_URL = "http://localhost:8766"

        /** The address of [path] (e.g. "/volcengine_v2/api/querytask") on the speech-to-text server. */
        @JvmStatic
        fun serverUrl(path: String): HttpUrl {
            val base = System.getProperty(BASE_URL_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() } ?: LOCAL_BASE_URL
            return (base.trimEnd('/') + "/" + path.trimStart('/')).toHttpUrl()
        }

        private const val DATE_HEADER = "X-Amz-Date"
    }
}
