/*
 * Formats a byte as two lowercase hex digits, so 10 gives "0a" and -1 gives "ff".
 */
package com.synerix.android.vfx.vfx.archive

class ByteToHexFormatter private constructor() : Function1<Byte, String> {

    companion object {

        @JvmField
        val BYTE_TO_HEX = ByteToHexFormatter()
    }

    override fun invoke(value: Byte): String {
        return "%02x".format(value)
    }
}
