/*
 * Fills an event Bundle with the file size under "size" and the message under "type". Each call
 * replaces any values already stored under those keys.
 */
package com.synerix.android.media.editorbase.meishe

import android.os.Bundle

class FileSizeEventParams(
    private val fileSize: String, private val msg: String
) : Function1<Bundle, Unit> {
    override fun invoke(p1: Bundle) {
        p1.putString("size", fileSize)
        p1.putString("type", msg)
    }
}
