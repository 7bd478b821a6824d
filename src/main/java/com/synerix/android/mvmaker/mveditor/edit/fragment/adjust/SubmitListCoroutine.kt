/*
 * Gives the adapter a new mutable copy of list, so later changes to list do not reach the
 * adapter's data.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

import kotlinx.coroutines.CoroutineScope

class SubmitListCoroutine(
    private val fragment: AdjustFragment,
    private val list: List<AdjustItem>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapter.submitList(list.toMutableList())
    }
}
