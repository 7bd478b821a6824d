/*
 * Callable that fills a Bundle with an id and "type", reading the category from the fragment's
 * current progress listener at invoke time.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class MusicPlayerTypeEventCopy(
    private val component: AudioItemComponent,
    private val fragment: BasePlayerFragment
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        d_2.v(
            fragment.progressListener?.rawCategoryName,
            "__",
            component.getFileExtension(),
            bundle,
            "id"
        )
        // Stores null under "type" when the fragment has no progress listener.
        bundle.putString("type", fragment.progressListener?.rawCategoryName)
    }
}
