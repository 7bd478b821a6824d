/*
 * Returns the shared HTTP client or a fixed error message, picked by the kind given at
 * construction.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import http.HttpClientProvider

class ClientOrMessageSupplier(private val kind: Int) : () -> Any {

    companion object {
        @JvmField val LAZY_INITIALIZER = ClientOrMessageSupplier(0)

        @JvmField val SAVE_ERROR_MESSAGE = ClientOrMessageSupplier(1)

        @JvmField val CLOSE_ERROR_MESSAGE = ClientOrMessageSupplier(2)
    }

    /**
     * Kinds 0 and 1 are matched exactly; every other value, kind 2 included, yields the close
     * message.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> HttpClientProvider.client
            1 -> "save resource exception"
            else -> "close IO handlers exception"
        }
}
