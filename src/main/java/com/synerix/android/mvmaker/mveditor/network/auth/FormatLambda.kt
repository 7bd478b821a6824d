package com.synerix.android.mvmaker.mveditor.network.auth

import kotlin.jvm.internal.Lambda
import og.k_2
import og.q_2

/**
 * kind picks the output: 0 and 1 join a pair, any other value formats one byte as hex.
 */
class FormatLambda(@JvmField val kind: Int) : Lambda<String>(1), (Any?) -> String {

    // Joins a pair as "first=second" (kind 0) or "first:second" (other kinds)
    fun formatPair(pair: k_2): String {
        return when (kind) {
            0 -> (pair.a() as String) + "=" + (pair.b() as String)
            else -> (pair.a() as String) + ":" + (pair.b() as String)
        }
    }

    override fun invoke(p1: Any?): String {
        return when (kind) {
            0 -> formatPair(p1 as k_2)
            1 -> formatPair(p1 as k_2)
            else -> {
                // Lowercase hex of the unsigned byte value
                val item = p1 as q_2
                // Masking with 0xFF turns a negative byte into 0..255, so -1 gives "ff"; values
                // below 16 are zero-padded to two digits, e.g. 10 gives "0a".
                item.b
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
