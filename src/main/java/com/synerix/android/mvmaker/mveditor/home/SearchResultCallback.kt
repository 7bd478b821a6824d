/*
 * Hands a copy of the results to the result adapter together with a ScrollToPositionTask for
 * position 0; nothing happens when there is no adapter.
 */
package com.synerix.android.mvmaker.mveditor.home

internal class SearchResultCallback(val fragment: SearchTemplateFragment) : (List<TemplateSection>) -> Unit {
    override fun invoke(list: List<TemplateSection>) {
        fragment.resultAdapter?.submitList(
            list.toList(),
            ScrollToPositionTask(fragment, 0)
        )
    }
}
