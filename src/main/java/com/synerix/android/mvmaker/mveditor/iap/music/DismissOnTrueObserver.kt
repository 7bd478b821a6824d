/*
 * Observer for a Boolean value that dismisses the offers fragment, allowing state loss, whenever
 * true arrives.
 */
package com.synerix.android.mvmaker.mveditor.iap.music

internal class DismissOnTrueObserver(private val fragment: MusicSpecialOffersFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
