/*
 * Forwards a view click to the bean's click action, ignoring a null action.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

class BeanClickListener(private val bean: HomeToolBean) : (View) -> Unit {
    override fun invoke(v: View) {
        bean.clickAction?.invoke()
    }
}
