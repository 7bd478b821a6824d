/*
 * Starts a fresh StyleFlowCollector each time the view lifecycle reaches RESUMED and cancels it
 * when the lifecycle drops below that state, so no channel elements are consumed while paused.
 * invoke returns only once the view lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ItemCardBinding2

/**
 * 在 viewLifecycleOwner 处于 RESUMED 期间运行 [StyleFlowCollector]。
 */
class StyleFlowLifecycleLauncher(
    private val fragment: AiLabFragment,
    private val itemBinding: ItemCardBinding2
) {
    suspend fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            StyleFlowCollector(fragment, itemBinding).invoke()
        }
    }
}
