package coil

import okhttp3.OkHttpClient

class h_2 : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        // Every call returns a new OkHttpClient, and nothing is cached here.
        return OkHttpClient()
    }

    companion object {
        val b = h_2()
    }
}
