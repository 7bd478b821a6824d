/*
 * Callable that writes an id and a "type" into a Bundle, taking the category from the fragment's
 * progress listener rather than from the component.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class MusicPlayerTypeEvent(
    private val component: AudioItemComponent,
    private val fragment: BasePlayerFragment
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // When progressListener is null, the category passed here is null.
        d_2.v(
            fragment.progressListener?.rawCategoryName,
            "__",
            component.getFileExtension(),
            bundle,
            "id"
        )
        bundle.putString("type", fragment.progressListener?.rawCategoryName)
    }
}
