/*
 * Because of the adapter null check this runs as a one-time setup: once an adapter is attached,
 * later style emissions are ignored. The same list instance, with the prepended entry at index 0,
 * goes to both setupStyleList and the prompt adapter, and collection of the style binding starts
 * only after both receive it.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import androidx.lifecycle.lifecycleScope
import app.databinding.SearchBinding3
import kotlinx.coroutines.launch

/**
 * 将拉取到的风格列表填入 RecyclerView，并在列表头部插入一个 "All Styles" 项。
 * 仅在 list 非空且尚未设置 adapter 时执行，之后在 viewLifecycleOwner 的作用域内
 * 启动 [AnimationListObserver]。
 */
class AiStyleListInitializer(
    private val binding: SearchBinding3,
    private val fragment: AiLabFragment,
    private val textStyleAdapter: AiPromptAdapter
) : Function1<List<AiStyleBean>, Unit> {
    override fun invoke(it: List<AiStyleBean>) {
        if (it.isNotEmpty() && binding.recyclerView.adapter == null) {
            val extra = arrayListOf<AiStyleBean>()
            extra.add(0, AiStyleBean(203, "All Styles", "All Styles", "", 0x30))
            extra.addAll(it)
            AiLabFragment.setupStyleList(binding.recyclerView, fragment, extra)
            textStyleAdapter.items = extra
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.collectStyleBinding(binding)
            }
        }
    }
}
