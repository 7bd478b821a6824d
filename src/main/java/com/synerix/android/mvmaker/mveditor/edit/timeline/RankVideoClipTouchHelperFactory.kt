/*
 * Builds a new ItemTouchHelper wired to a RankVideoClipTouchCallback for the given clip view on
 * every call; it is not attached to any RecyclerView here.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import androidx.recyclerview.widget.ItemTouchHelper

class RankVideoClipTouchHelperFactory(private val clipView: RankVideoClipView) :
    () -> ItemTouchHelper {

    override operator fun invoke(): ItemTouchHelper {
        return ItemTouchHelper(RankVideoClipTouchCallback(clipView))
    }

}
