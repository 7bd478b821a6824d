package network

import okhttp3.OkHttpClient

/** The program's shared HTTP client for its API requests: one OkHttpClient, made on first use. */
object HttpClients {
    @JvmField
    val clientLazy: Lazy<OkHttpClient> = lazy { OkHttpClient() }
}
