/*
 * Produces the history fragment's StickerHistoryViewModel. Each call builds a new IncludedLayouts
 * from the fragment and asks it for that class.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.fragment

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts
import history.StickerHistoryViewModel

internal class RecentViewModelInit(
    private val fragment: StickerHistoryFragment
) : Function0<StickerHistoryViewModel> {

    override fun invoke(): StickerHistoryViewModel {
        val ownerProducer = IncludedLayouts(fragment)
        return ownerProducer.get(StickerHistoryViewModel::class.java)
    }
}
