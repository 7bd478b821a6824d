/*
 * Passes the item's category name, "__", its file extension, the Bundle and "id" to d_2.v, then
 * stores the category name under "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class AudioItemTypeAndIdLogger(private val audioItemComponent: AudioItemComponent) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        d_2.v(audioItemComponent.categoryName, "__", audioItemComponent.getFileExtension(), p1, "id")
        p1.putString("type", audioItemComponent.categoryName)
    }
}
