package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import http.HttpClientProvider

/**
 * Any kind other than 0 or 1 returns the close-handlers message, not just 2.
 */
class ClientOrMessageSupplier(private val kind: Int) : () -> Any {

    companion object {
        val httpClient = ClientOrMessageSupplier(0)

        val saveErrorMessage = ClientOrMessageSupplier(1)

        val closeErrorMessage = ClientOrMessageSupplier(2)
    }

    override fun invoke(): Any =
        when (kind) {
            0 -> HttpClientProvider.client.value
            1 -> "save resource exception"
            else -> "close IO handlers exception"
        }
}
