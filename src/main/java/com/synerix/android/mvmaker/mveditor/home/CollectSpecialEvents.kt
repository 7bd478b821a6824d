/*
 * Forwards each value of the promotion countdown flow to a time collector tied to one countdown
 * view holder.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.specialevent.CountdownTimer
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents

class CollectSpecialEvents(private val specialViewHolder: CountdownTimer) {

    suspend fun collect() {
        PromotionEvents.countdownFlow(false)
            .collect(SpecialEventTimeCollector(specialViewHolder, 0))
    }

}
