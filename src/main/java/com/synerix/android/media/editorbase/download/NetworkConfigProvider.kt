package com.synerix.android.media.editorbase.download

import app.storage.CompressUiState
import coil.request.p_2
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * What the resource downloads are made from (ResDownloader's and DownloadFlows' lazy values);
 * each entry builds its value on invoke.
 *
 * The resource server is a setting: the system property [BASE_URL_PROPERTY] (the CDN may be set
 * apart with [CDN_URL_PROPERTY]); without it the address of the local resource server is used.
 */
enum class NetworkConfigProvider : () -> Any {
    /** The name the resource cookies are kept under. */
    COOKIE_PREFS_NAME {
        override fun invoke(): Any = "res_cookies"
    },

    /** The resource server's base address (keys are fetched from base + "/public/" + key). */
    RES_BASE_URL {
        override fun invoke(): Any = resBaseUrl()
    },

    /** The CDN's base address; the resource server's unless set apart. */
    CDN_BASE_URL {
        override fun invoke(): Any = System.getProperty(CDN_URL_PROPERTY)?.trimEnd('/') ?: resBaseUrl()
    },

    /** Where fresh signed cookies for the CDN are fetched. */
    SIGN_URL {
        override fun invoke(): Any = resBaseUrl() + "/sign"
    },

    /** The cookies the resource servers set, kept per host while the app runs. */
    COOKIE_JAR {
        override fun invoke(): Any = MemoryCookieJar()
    },

    /** The headers every resource request carries. */
    HEADERS_CONFIG {
        override fun invoke(): Any = linkedMapOf("Accept" to "*/*")
    },

    /** The shared HTTP client; its lock also serialises cookie refreshes (AuthInterceptor). */
    HTTP_CLIENT_CONFIG {
        override fun invoke(): Any = okhttp3.OkHttpClient()
    },

    /** The folder downloaded audio is kept in (kept across runs). */
    AUDIO_STORE {
        override fun invoke(): Any = CompressUiState(p_2.c(), "audio_download", true, true)
    },

    /** The folder downloaded fonts are kept in (kept across runs). */
    FONTS_STORE {
        override fun invoke(): Any = CompressUiState(p_2.c(), "font_download", true, true)
    };

    companion object {
        const val BASE_URL_PROPERTY = "editor.res.baseUrl"
        const val CDN_URL_PROPERTY = "editor.res.cdnUrl"

        /** The local resource server's address, used when no base address is set. */
        const val LOCAL_BASE_URL = "http://127.0.0.1:8765"

        @JvmStatic
        fun resBaseUrl(): String = (System.getProperty(BASE_URL_PROPERTY) ?: LOCAL_BASE_URL).trimEnd('/')
    }
}

/** A cookie jar in memory: the latest cookie of each name per host, dropped once expired. */
class MemoryCookieJar : CookieJar {
    private val cookies = HashMap<String, MutableMap<String, Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val hostCookies = this.cookies.getOrPut(url.host) { LinkedHashMap() }
        cookies.forEach { hostCookies[it.name] = it }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val hostCookies = cookies[url.host] ?: return emptyList()
        hostCookies.values.removeAll { it.expiresAt < now }
        return hostCookies.values.filter { it.matches(url) }
    }
}
