package com.synerix.android.mvmaker.mveditor.network.auth

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Signs a speech-to-text request (auto captions) through its URL: the request goes to the server
 * set in the system property [BASE_URL_PROPERTY] when that is set (scheme, host and port are taken
 * from it, the path is kept), and is signed with [CoverPagerAdapter] (AWS Signature Version 4 over
 * POST, the URL and the SHA-256 of the exact body that is posted). The date and the authorization
 * value are appended as the query parameters X-Amz-Date and Authorization; the server takes them
 * off the query before checking the signature.
 */
class UrlSigner {

    fun sign(url: HttpUrl, body: String): HttpUrl {
        val target = rebase(url)
        val headers = linkedMapOf<String, String>()
        val payloadHash = CoverPagerAdapter.hex(CoverPagerAdapter.sha256(body))
        val authorization = CoverPagerAdapter(target.toUrl(), "POST").sign(headers, payloadHash)
        val builder = target.newBuilder()
        headers[DATE_HEADER]?.let { builder.addQueryParameter(DATE_HEADER, it) }
        return builder.addQueryParameter("Authorization", authorization).build()
    }

    private fun rebase(url: HttpUrl): HttpUrl {
        val base = System.getProperty(BASE_URL_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() } ?: return url
        val server = base.toHttpUrl()
        return url.newBuilder()
            .scheme(server.scheme)
            .host(server.host)
            .port(server.port)
            .build()
    }

    companion object {
        /** The speech-to-text server's address, e.g. a server on this machine for tests. */
        const val BASE_URL_PROPERTY = "editor.stt.baseUrl"

        private const val DATE_HEADER = "X-Amz-Date"
    }
}
