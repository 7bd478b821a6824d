/*
 * Calls d_2.v with the category name, "__", file extension, Bundle and "id", then puts the
 * category name into the Bundle as "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class AudioItemTypeLogger(private val audioItemComponent: AudioItemComponent) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        d_2.v(audioItemComponent.categoryName, "__", audioItemComponent.getFileExtension(), p1, "id")
        p1.putString("type", audioItemComponent.categoryName)
    }
}
