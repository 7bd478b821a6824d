package com.synerix.android.mvmaker.mveditor.network.auth

import kotlin.jvm.internal.Lambda

/**
 * kind picks the output: 0 and 1 join a pair, any other value formats one byte as hex.
 */
class FormatLambda(@JvmField val kind: Int) : Lambda<String>(1), (Any?) -> String {

    // Joins a pair as "first=second" (kind 0) or "first:second" (other kinds)
    fun formatPair(pair: Pair<*, *>): String {
        return when (kind) {
            0 -> (pair.first as String) + "=" + (pair.second as String)
            else -> (pair.first as String) + ":" + (pair.second as String)
        }
    }

    override fun invoke(p1: Any?): String {
        return when (kind) {
            0 -> formatPair(p1 as Pair<*, *>)
            1 -> formatPair(p1 as Pair<*, *>)
            else -> {
                // Lowercase hex of the unsigned byte value
                val item = p1 as Byte
                // Masking with 0xFF turns a negative byte into 0..255, so -1 gives "ff"; values
                // below 16 are zero-padded to two digits, e.g. 10 gives "0a".
                item
                    .toInt()
                    .and(0xFF)
                    .toString(16)
                    .padStart(2, '0')
            }
        }
    }

    companion object {
        @JvmField
        val EQUALS_PAIR = FormatLambda(0)
        @JvmField
        val COLON_PAIR = FormatLambda(1)
        @JvmField
        val HEX_BYTE = FormatLambda(2)
    }
}
