package com.synerix.android.mvmaker.mveditor.network.auth

import java.net.URL
import java.security.MessageDigest
import java.text.DateFormat
import java.util.Date
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs one request to the AI server in the AWS Signature Version 4 form: the canonical request
 * (method, path, query, the given headers plus host, and the payload hash) is hashed, signed with
 * a key derived from the secret key, the date, the region and the service, and returned as the
 * Authorization value. sign also puts the X-Amz-Date it used into the headers, so that it is sent.
 * The key pair, region and service are settings (see the companion).
 */
class CoverPagerAdapter(private val url: URL, private val method: String) {

    private val dateStampFormat: DateFormat by lazy(DateStampFormat(this))

    private val dateTimeStampFormat: DateFormat by lazy(DateTimeStampFormat(this))

    fun sign(headers: MutableMap<String, String>, payloadHash: String): String {
        val now = Date()
        val amzDate = dateTimeStampFormat.format(now)
        val dateStamp = dateStampFormat.format(now)
        headers["X-Amz-Date"] = amzDate

        val host = if (url.port == -1 || url.port == url.defaultPort) url.host else url.host + ":" + url.port
        val canonicalHeaders = sortedMapOf<String, String>()
        canonicalHeaders["host"] = host
        for ((name, value) in headers) {
            canonicalHeaders[name.lowercase()] = value.trim()
        }
        val signedHeaders = canonicalHeaders.keys.joinToString(";")
        val canonicalRequest = listOf(
            method,
            url.path.ifEmpty { "/" },
            canonicalQuery(url.query),
            canonicalHeaders.entries.joinToString("") { it.key + ":" + it.value + "\n" },
            signedHeaders,
            payloadHash
        ).joinToString("\n")

        val scope = "$dateStamp/$region/$service/aws4_request"
        val stringToSign = listOf(
            ALGORITHM,
            amzDate,
            scope,
            hex(sha256(canonicalRequest))
        ).joinToString("\n")

        val dateKey = hmac(("AWS4$secretKey").toByteArray(Charsets.UTF_8), dateStamp)
        val regionKey = hmac(dateKey, region)
        val serviceKey = hmac(regionKey, service)
        val signingKey = hmac(serviceKey, "aws4_request")
        val signature = hex(hmac(signingKey, stringToSign))
        return "$ALGORITHM Credential=$accessKeyId/$scope, SignedHeaders=$signedHeaders, Signature=$signature"
    }

    /** The query's pairs sorted by name, each "name=value". */
    private fun canonicalQuery(query: String?): String {
        if (query.isNullOrEmpty()) return ""
        return query.split("&")
            .filter { it.isNotEmpty() }
            .map { if (it.contains("=")) it else "$it=" }
            .sorted()
            .joinToString("&")
    }

    private fun hmac(key: ByteArray, data: String): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return mac.doFinal(data.toByteArray(Charsets.UTF_8))
    }

    companion object {
        private const val ALGORITHM = "AWS4-HMAC-SHA256"

        /** The key pair the AI server gives this app; set before the first request. */
        @JvmField
        var accessKeyId: String = ""

        @JvmField
        var secretKey: String = ""

        @JvmField
        var region: String = "us-east-1"

        @JvmField
        var service: String = "execute-api"

        /** SHA-256 of the text's UTF-8 bytes. */
        @JvmStatic
        fun sha256(text: String): ByteArray =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))

        /** Lowercase hex, two digits a byte. */
        @JvmStatic
        fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xFF) }
    }
}
