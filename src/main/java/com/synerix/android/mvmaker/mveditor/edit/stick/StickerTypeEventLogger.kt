/*
 * Writes a "type" entry into an event bundle. Type 0 writes "photo"; every other value, including
 * 2 for fallbackInstance, writes "other". The three shared instances differ only in that type.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.os.Bundle

class StickerTypeEventLogger(val type: Int) : (Bundle) -> Unit {

    companion object {
        val photoInstance = StickerTypeEventLogger(0)

        val otherInstance = StickerTypeEventLogger(1)

        val fallbackInstance = StickerTypeEventLogger(2)
    }

    fun logWithType(bundle: Bundle) {
        when (type) {
            0 -> bundle.putString("type", "photo")
            1 -> bundle.putString("type", "other")
            else -> bundle.putString("type", "other")
        }
    }

    override fun invoke(bundle: Bundle) {
        logWithType(bundle)
    }
}
