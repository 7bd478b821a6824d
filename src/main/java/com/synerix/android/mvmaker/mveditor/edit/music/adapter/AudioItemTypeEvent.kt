/*
 * Bundle callback that passes an audio item's category name, "__", file extension, bundle and key
 * "id" to d_2.v, then puts "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import coil.fetch.d_2

internal class AudioItemTypeEvent(private val audioItemComponent: AudioItemComponent) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        d_2.v(
            audioItemComponent.categoryName,
            "__",
            audioItemComponent.getFileExtension(),
            bundle,
            "id"
        )
        // Written after the d_2.v call, and holds only the category name, with no separator or
        // extension.
        bundle.putString("type", audioItemComponent.categoryName)
    }
}
