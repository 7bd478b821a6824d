/*
 * On click, asks the home view model to navigate to the template named by the bean's title text.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

internal class BeanClickListener3(val fragment: CreateProjectFragment, val bean: HomeBean) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.homeViewModel.dispatchAction(NavigateTemplate(bean.titleText))
    }
}
