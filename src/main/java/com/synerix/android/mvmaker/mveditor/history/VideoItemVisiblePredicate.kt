/*
 * Keeps only VideoItem entries not marked hidden; any other argument fails the cast.
 */
package com.synerix.android.mvmaker.mveditor.history

import com.synerix.android.mvmaker.mveditor.bean.VideoItem

object VideoItemVisiblePredicate : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean = !(item as VideoItem).isHidden
}
