/*
 * Forwards a view click to the host activity's back-press dispatcher; does nothing when detached.
 */
package com.synerix.android.mvmaker.mveditor.export.template

import android.view.View

class BackPressAction(private val fragment: TemplateCompileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
