/*
 * Zero-argument supplier whose result depends on variant: 0 yields a fixed too-many-requests
 * message, and any other value returns HttpClients.clientLazy's value.
 */
package com.synerix.android.mvmaker.mveditor.material

import network.HttpClients

internal class LazyValueProvider(private val variant: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> "getMaterialList failed : Too Many Requests"
            else -> HttpClients.clientLazy.value
        }
    }

    /**
     * Holds one shared instance of each variant.
     */
    companion object {
        @JvmField
        val TooManyRequestsMessage = LazyValueProvider(0)

        @JvmField
        val ApiClientHolder = LazyValueProvider(1)
    }
}
