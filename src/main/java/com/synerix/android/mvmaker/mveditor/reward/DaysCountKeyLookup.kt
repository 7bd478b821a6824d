/*
 * Opens the MMKV store whose ID is "days_count_" followed by the given history's key.
 */
package com.synerix.android.mvmaker.mveditor.reward

import com.tencent.mmkv.MMKV

internal class DaysCountKeyLookup(private val history: RewardDateHistory) : () -> MMKV {
    override fun invoke(): MMKV {
        return with(history) { MMKV.mmkvWithID("days_count_$key") }
    }
}
