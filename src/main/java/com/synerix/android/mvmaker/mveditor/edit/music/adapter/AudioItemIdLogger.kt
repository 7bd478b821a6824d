/*
 * Hands d_2.v the item's category name, the "__" separator, its file extension, the Bundle and the
 * key "id".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class AudioItemIdLogger(private val audioItemComponent: AudioItemComponent) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        d_2.v(audioItemComponent.categoryName, "__", audioItemComponent.getFileExtension(), p1, "id")
    }
}
