/*
 * Fills a Bundle for an audio item: passes the item's category name, a separator, its id, the
 * bundle and the key "id" to d_2.v, then stores the category name under "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class BeatItemEventLogger(val item: AudioItemComponent) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        d_2.v(item.categoryName, "__", item.id, bundle, "id")
        bundle.putString("type", item.categoryName)
    }
}
