/*
 * On a view click, finds the "pixabay" entry in dataList, smoothly moves the stock fragment's
 * pager to that index and selects that tab.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View

class PixabayTabClickListener(
    private val dataList: List<String>,
    private val stockMediaFragment: StockMediaFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val pixabayIndex = dataList.indexOf("pixabay")
        // indexOf returns -1 when the entry is absent, so a list without "pixabay" leaves the
        // pager and tabs untouched.
        if (pixabayIndex >= 0) {
            stockMediaFragment.binding.pager.setCurrentItem(pixabayIndex, true)
            dataList.getOrNull(pixabayIndex)?.let {
                stockMediaFragment.selectTab(it)
            }
        }
    }
}
