/*
 * invoke consumes fragment.itiEvents as a flow and hands each element to a k_2 collector built
 * with the fragment and item binding. It suspends until the channel closes or the calling
 * coroutine is cancelled.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import app.databinding.ItemCardBinding2
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * 收集 [AiLabFragment.styleFlow]，并把每次发出的数据交给收集器处理。
 */
class StyleFlowCollector(
    private val fragment: AiLabFragment,
    private val itemBinding: ItemCardBinding2
) {
    suspend fun invoke() {
        fragment.itiEvents.receiveAsFlow()
            .collect(androidx.work.impl.constraints.k_2(3, fragment, itemBinding))
    }
}
