/*
 * Replaces the host's styleList in place, so existing holders of that list see the change; a new
 * list of the same size is dropped even when its contents differ. The payload sent to position 1
 * is the new size, and nothing is notified when the list has no adapter.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

/**
 * 仅在 Fragment 可见且数量与当前列表不同时，用新列表替换
 * [AiLabHostFragment.styleList]，并通知 RecyclerView 刷新第 1 项。
 */
class AiStyleListUpdater(
    private val fragment: AiLabHostFragment
) : Function1<List<AiStyleWrapper>, Unit> {
    override fun invoke(styles: List<AiStyleWrapper>) {
        if (fragment.isVisible && styles.size != fragment.styleList.size) {
            fragment.styleList.clear()
            fragment.styleList.addAll(styles)
            fragment.binding.list.adapter?.notifyItemChanged(1, styles.size)
        }
    }
}
