/*
 * Click handler that switches the template editor fragment to tab index 2.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View

class CaptionClickListener(private val fragment: TemplateEditFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.switchTab(2)
    }
}
