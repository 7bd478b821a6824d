/*
 * No-argument callback that asks the home fragment to refresh its styles.
 */
package com.synerix.android.mvmaker.mveditor.home

class RefreshStylesAction(private val fragment: HomeFragmentBase) : () -> Unit {

    override fun invoke() {
        fragment.refreshStyles()
    }
}
