/*
 * Click handler that switches the template editor fragment to tab index 1.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View

class EditClickListener(private val fragment: TemplateEditFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.switchTab(1)
    }
}
