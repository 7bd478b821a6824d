/*
 * Puts the given audio type string under the "type" key of an event bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle

class AudioTypeEventSetter(private val audioType: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", audioType)
    }
}
