/*
 * Fills the AI style list when a non-empty list of styles arrives. It puts a synthetic "All
 * Styles" entry with id 203 in front of the received styles, hands that same list to the prompt
 * adapter, and then starts a coroutine in the fragment's view lifecycle scope.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import androidx.lifecycle.lifecycleScope
import app.databinding.ItemCardBinding2
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/** Initializes the style list RecyclerView once styles are available and it has no adapter yet. */
class AiStyleListInitializer2(private val itemBinding: ItemCardBinding2, private val fragment: AiFragment, private val adapter: AiPromptAdapter) : Lambda<Unit>(1), Function1<List<AiStyleBean>, Unit> {
    override fun invoke(list: List<AiStyleBean>) {
        // An empty list, or a list view that already has an adapter, skips the whole setup.
        if (list.isNotEmpty() && itemBinding.rvAiStyle.adapter == null) {
            val list2 = ArrayList<AiStyleBean>()
            list2.add(0, AiStyleBean(203, "All Styles", "All Styles", "", 48))
            list2.addAll(list)
            AiFragment.setupStyleList(itemBinding.rvAiStyle, fragment, list2)
            adapter.pendingItems = list2
            fragment.viewLifecycleOwner.lifecycleScope.launch { StyleFlowLifecycleLauncher(fragment, itemBinding).invoke() }
        }
    }
}
