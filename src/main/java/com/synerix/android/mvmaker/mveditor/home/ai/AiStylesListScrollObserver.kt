/*
 * Each new styles list replaces the adapter; when the selected style is past the first, a one-shot
 * pre-draw ScrollToPositionAction is queued with 1 as its last argument.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import com.synerix.android.mvmaker.mveditor.home.ai.ScrollToPositionAction as StylePositionRunnable
import androidx.core.view.OneShotPreDrawListener

class AiStylesListScrollObserver(
    private val fragment: AiStylesFragment
) : (List<AiStyleBean>) -> Unit {
    override fun invoke(items: List<AiStyleBean>) {
        val styles = AiStylesAdapter(fragment, items)
        fragment.binding.rvAiStyles.adapter = styles
        val index = items.indexOfFirst { it.selected }
        if (index > 0) {
            val recyclerView = fragment.binding.rvAiStyles
            // Targets four items past the selection, clamped to the last item: selected index 3 of
            // 5 items gives 7, clamped to 4.
            var i = index + 4
            val maxIndex = items.size - 1
            if (i > maxIndex) {
                i = maxIndex
            }
            OneShotPreDrawListener.add(
                recyclerView,
                StylePositionRunnable(
                    recyclerView,
                    fragment,
                    i,
                    1
                )
            )
        }
    }
}
