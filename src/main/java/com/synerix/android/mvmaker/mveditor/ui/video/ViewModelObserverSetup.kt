/*
 * Builds the Pixabay stock adapter, binds the stock list and the refreshing state to it through
 * the fragment's view lifecycle, and calls loadMore before returning the adapter.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.bumptech.glide.Glide

class ViewModelObserverSetup(private val fragment : StockMediaFragment) : () -> PixabayStockAdapter {

		override fun invoke(): PixabayStockAdapter {
			val activity = fragment.activity as? StockMaterialBaseActivity
			val pagerAdapter = PixabayStockAdapter(
                Glide.with(fragment.requireActivity()),
                fragment.albumViewModel,
                LoadNextPageAction(fragment)
            )

            // Uses viewLifecycleOwner, so this must run while the fragment has a view.
            fragment.stockViewModel.stockListLiveData.observe(
                fragment.viewLifecycleOwner,
                AdapterListUpdater(pagerAdapter)
            )

            fragment.stockViewModel.isRefreshing.observe(
                fragment.viewLifecycleOwner,
                ProgressVisibilityUpdater(pagerAdapter)
            )

            fragment.stockViewModel.loadMore()
            return pagerAdapter
		}


}
