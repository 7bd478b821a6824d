package com.synerix.android.mvmaker.mveditor.home

internal class HomeUiStateProvider(
    private val fragment: CreateProjectFragment,
) : () -> List<HomeItemType> {
    override fun invoke(): List<HomeItemType> {
        // Throws ClassCastException if viewModel holds anything other than HomeViewModel2.
        return (fragment.viewModel.value as HomeViewModel2).itemList
    }
}
