/*
 * Callable that writes an audio item's id into a Bundle and also stores its category name under
 * "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class AudioItemIdTypeEvent(private val audioItemComponent: AudioItemComponent) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        d_2.v(
            audioItemComponent.categoryName,
            "__",
            audioItemComponent.getFileExtension(),
            bundle,
            "id"
        )
        // This is the same category name that feeds the id, so "type" matches the id's first part.
        bundle.putString("type", audioItemComponent.categoryName)
    }
}
