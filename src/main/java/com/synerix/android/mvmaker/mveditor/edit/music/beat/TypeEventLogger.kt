/*
 * Stores the given string in a Bundle under the key "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import android.os.Bundle

class TypeEventLogger(
    val type: String
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type)
    }
}
