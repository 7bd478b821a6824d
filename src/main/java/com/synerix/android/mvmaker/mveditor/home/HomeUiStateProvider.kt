/*
 * Supplies the create-project fragment's current view model item list, read as a list of HomeBean
 * entries.
 */
package com.synerix.android.mvmaker.mveditor.home

internal class HomeUiStateProvider(
    private val fragment: CreateProjectFragment,
) : () -> List<HomeBean> {
    override fun invoke(): List<HomeBean> {
        @Suppress("UNCHECKED_CAST")
        return fragment.viewModel.itemList as List<HomeBean>
    }
}
