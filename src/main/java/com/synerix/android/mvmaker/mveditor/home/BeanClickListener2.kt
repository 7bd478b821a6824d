/*
 * Handles a tool click by running the tool's action, then clears its new mark and redraws only
 * that tool's row.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

class BeanClickListener2(
    private val bean: HomeToolBean,
    private val adapter: ToolAdapter
) : (View) -> Unit {

    override fun invoke(it: View) {

        bean.clickAction?.invoke()
        if (bean.isNew) {
            bean.isNew = false
            // indexOf gives -1 when the bean is no longer in the adapter's list, and that case is
            // skipped.
            val index = adapter.items.value.indexOf(bean)
            if (index >= 0) {
                adapter.notifyItemChanged(index)
            }
        }
    }
}
