/*
 * Fills the tap event's Bundle with the item's category key under "type" and "music_page" under
 * "from".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem

class CategoryTapLogger(private val item: AmplifyItem) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        p1.putString("type", item.getCategoryKey())
        p1.putString("from", "music_page")
    }
}
