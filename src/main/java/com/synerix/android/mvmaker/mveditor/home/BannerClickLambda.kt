/*
 * Click handler that calls HomeFragmentBase.navigate from the create-project fragment, passing
 * null and 7.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

internal class BannerClickLambda(private val fragment: CreateProjectFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        HomeFragmentBase.navigate(fragment, null, 7)
    }
}
