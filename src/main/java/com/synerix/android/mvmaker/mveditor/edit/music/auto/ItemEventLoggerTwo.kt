/*
 * Adds an audio item's fields to a supplied bundle, first through a helper given its type and id.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class ItemEventLoggerTwo(val item: AudioItemComponent) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        d_2.v(item.type, "__", item.itemId(), bundle, "id")
        // Runs last, so any earlier "type" value is replaced by the item's type.
        bundle.putString("type", item.type)
    }
}
