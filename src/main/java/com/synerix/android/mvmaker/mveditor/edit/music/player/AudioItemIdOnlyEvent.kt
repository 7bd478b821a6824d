/*
 * Callable that, when invoked, records the audio item's id in the supplied Bundle under "id".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class AudioItemIdOnlyEvent(private val audioItemComponent: AudioItemComponent) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // The id is given as category name, "__" and file extension, followed by the bundle and
        // key.
        d_2.v(
            audioItemComponent.categoryName,
            "__",
            audioItemComponent.getFileExtension(),
            bundle,
            "id"
        )
    }
}
