/*
 * Writes the constructor's audio type into a bundle under the key "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class AudioTypeBundleSetter(
    private val audioType: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", audioType)
    }
}
