/*
 * Click handler that moves the stock pager, with animation, to the first "greenscreen" entry and
 * marks that tab selected; if dataList has no such entry, the click does nothing.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View

internal class GreenscreenTabSelector(val dataList: List<String>, val fragment: StockMediaFragment) :
    Function1<View, Unit> {
    override fun invoke(v: View) {
        val index = dataList.indexOf("greenscreen")
        if (index >= 0) {
            fragment.binding.pager.setCurrentItem(index, true)
            dataList.getOrNull(index)?.let {
                fragment.selectTab(it)
            }
        }
    }
}
