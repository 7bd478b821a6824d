package http

import okhttp3.OkHttpClient

/** The program's shared HTTP client (network.HttpClients), as the sticker and caption code reach it. */
object HttpClientProvider {
    @JvmStatic
    val client: OkHttpClient
        get() = network.HttpClients.clientLazy.value
}
