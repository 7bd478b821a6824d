/*
 * Click handler that posts a preview event for a stock item's bound media through the adapter's
 * view model.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.StockItemBinding as PixabayItemBinding

class MediaInfoClickLambda(private val binding : ViewDataBinding, private val adapter : PixabayStockAdapter) : (View) -> Unit {
		override fun invoke(view: View) {
			val it = (binding as PixabayItemBinding).mediaInfo
			// Items with no bound media are ignored.
			if (it != null) {
                adapter.viewModel.postEvent(PreviewMaterialEvent(it))
            }
		}


}
