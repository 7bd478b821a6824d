/*
 * Writes the audio type given at construction into a bundle under "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.os.Bundle

class AudioTypeEventBundle(private val audioType: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", audioType)
    }
}
