/*
 * Callback that passes a loading flag on to the Pixabay adapter's loading item update.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

class BooleanSetter(
    private val pixabayAdapter: PixabayStockAdapter,
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        pixabayAdapter.updateLoadingItem(isLoading)
    }
}
