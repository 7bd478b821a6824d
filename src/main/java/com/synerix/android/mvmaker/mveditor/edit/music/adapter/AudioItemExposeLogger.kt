/*
 * Fills an event Bundle by passing the item's category name, "__", its file extension, the bundle
 * and the key "id" to d_2.v.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class AudioItemExposeLogger(private val audioItemComponent: AudioItemComponent) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        d_2.v(audioItemComponent.categoryName, "__", audioItemComponent.getFileExtension(), p1, "id")
    }
}
