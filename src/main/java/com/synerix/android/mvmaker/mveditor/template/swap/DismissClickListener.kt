package com.synerix.android.mvmaker.mveditor.template.swap

import android.view.View

/**
 * Dismisses the fragment, allowing state loss.
 */
class DismissClickListener(
    private val fragment: TemplateBottomFragment
) : (View) -> Unit {

    /**
     * Allowing state loss avoids an exception when clicked after the state has been saved.
     */
    override fun invoke(view: View) {
        fragment.dismissAllowingStateLoss()
    }
}
