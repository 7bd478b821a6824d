/*
 * Callable that writes an audio item's id into a given Bundle under the key "id".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class AudioItemIdEvent(private val audioItemComponent: AudioItemComponent) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // Arguments in order: category name, "__" separator, file extension, then the target
        // bundle and the key.
        d_2.v(
            audioItemComponent.categoryName,
            "__",
            audioItemComponent.getFileExtension(),
            bundle,
            "id"
        )
    }
}
