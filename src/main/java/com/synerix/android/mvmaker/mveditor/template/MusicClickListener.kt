/*
 * Click handler that switches the template editor fragment to tab index 3.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View

class MusicClickListener(private val fragment: TemplateEditFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.switchTab(3)
    }

}
