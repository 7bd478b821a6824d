/*
 * Click handler that calls the fragment's pickMusic with the string original_replace.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View

class ReplaceSoundClickListener(private val fragment: TemplateEditFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.pickMusic("original_replace")
    }

}
