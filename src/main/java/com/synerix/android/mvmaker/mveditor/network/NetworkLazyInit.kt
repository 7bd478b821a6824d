/*
 * Provides eleven shared function objects, CASE_0 to CASE_10, whose behaviour depends only on
 * index. Index 4 opens the MMKV store ai_images.prefs and yields null if that throws, and every
 * other index returns an error text.
 */
package com.synerix.android.mvmaker.mveditor.network

import com.tencent.mmkv.MMKV

// One shared block body; the index selects which block runs.
class NetworkLazyInit(@JvmField val index: Int) : () -> Any? {

    val errorMessage: String
        get() {
            // Indices 1 and 2 have specific texts, and every other index gets the generic one.
            return when (index) {
                1 -> "app check exception"
                2 -> "getUniqueFileName exception"
                else -> "catch an exception"
            }
        }

    override fun invoke(): Any? {
        return when (index) {
            // Each call opens the store again, and runCatching turns any Throwable into a null
            // result.
            CASE_4.index -> Result.runCatching {
                MMKV.mmkvWithID("ai_images.prefs")
            }.getOrNull()

            else -> errorMessage
        }
    }

    companion object {
        @JvmField
        val CASE_0 = NetworkLazyInit(0)

        @JvmField
        val CASE_1 = NetworkLazyInit(1)

        @JvmField
        val CASE_2 = NetworkLazyInit(2)

        @JvmField
        val CASE_3 = NetworkLazyInit(3)

        @JvmField
        val CASE_4 = NetworkLazyInit(4)

        @JvmField
        val CASE_5 = NetworkLazyInit(5)

        @JvmField
        val CASE_6 = NetworkLazyInit(6)

        @JvmField
        val CASE_7 = NetworkLazyInit(7)

        @JvmField
        val CASE_8 = NetworkLazyInit(8)

        @JvmField
        val CASE_9 = NetworkLazyInit(9)

        @JvmField
        val CASE_10 = NetworkLazyInit(10)
    }

}
