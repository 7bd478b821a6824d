package network

import okhttp3.n0_2

/** The program's shared HTTP client for its API requests: one OkHttpClient (as n0_2), made on first use. */
object HttpClients {
    @JvmField
    val clientLazy: Lazy<n0_2> = lazy { n0_2() }
}
