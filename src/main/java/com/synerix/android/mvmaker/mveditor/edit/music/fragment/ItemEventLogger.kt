/*
 * Callback that passes each bundle it receives to d_2.v, together with the fragment's category
 * key, the literal "__", the item's extra id and the key "id".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class ItemEventLogger(
    private val category: MusicListFragment,
    private val item: AudioItemComponent
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        coil.fetch.d_2.v(category.getCategoryKey(), "__", item.getExtraId(), bundle, "id")
    }
}
