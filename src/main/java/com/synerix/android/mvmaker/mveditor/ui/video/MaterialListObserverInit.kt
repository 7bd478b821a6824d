/*
 * Creates the PixabayStockAdapter for a StockMediaFragment and connects it to the fragment's stock
 * view model. For a greenscreen adapter it republishes the list already loaded for the current
 * keyword and media type; otherwise it asks the view model to refresh. It then observes
 * resultLiveData and isLoading with the fragment's view lifecycle, so both observers stop when the
 * view is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.bumptech.glide.Glide

class MaterialListObserverInit(private val fragment:StockMediaFragment,private val adapter:StockMediaAdapter): Function0<PixabayStockAdapter> {

    override fun invoke(): PixabayStockAdapter {
        val activity = fragment.activity
        val stockMaterialBaseActivity = activity as? StockMaterialBaseActivity
        val requestManager = Glide.with(fragment.requireActivity())
        val albumViewModel = fragment.albumViewModel
        val retryDownloadAction = RetryDownloadAction(fragment)

        val myPixabayStockAdapter = PixabayStockAdapter(requestManager,albumViewModel,retryDownloadAction)

        if(adapter.isGreenscreen) {
            val viewModel = fragment.stockViewModel
            // Pick the loaded list that matches the current search text and media type
            val list = if (viewModel.searchKeyword.isBlank()) {
                if (viewModel.isVideo) viewModel.videoList.toMutableList() else viewModel.imageList.toMutableList()
            } else if (viewModel.isVideo) {
                viewModel.searchVideoList.toMutableList()
            } else {
                viewModel.searchImageList.toMutableList()
            }
            // An empty list posts nothing, and this branch never calls refreshList, so
            // resultLiveData keeps its earlier value.
            if(list.isNotEmpty()) {
                // Media states are updated before the value is set, so the observer receives a
                // list whose states are already current.
                viewModel.updateMediaStates(list)
                viewModel.resultLiveData.value = Pair(true, list)
            }
        } else {
            fragment.stockViewModel.refreshList()
        }
        // LiveData delivers its latest value to a newly active observer, so the list posted above
        // still reaches MaterialListLoadHandler even though it was posted before this call.
        fragment.stockViewModel.resultLiveData.observe(fragment.viewLifecycleOwner, LambdaObserver(0, MaterialListLoadHandler(myPixabayStockAdapter,fragment,adapter)))
        fragment.stockViewModel.isLoading.observe(fragment.viewLifecycleOwner,LambdaObserver(0,BooleanSetter(myPixabayStockAdapter)))
        return  myPixabayStockAdapter

    }
}
