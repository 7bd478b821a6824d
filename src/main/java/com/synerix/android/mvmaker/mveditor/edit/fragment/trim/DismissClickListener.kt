/*
 * Closes the trim dialog without writing anything back; allowing state loss lets it close even
 * after the state is saved.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim

import android.view.View

class DismissClickListener(private val fragment: TemplateVideoTrimFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.dismissAllowingStateLoss()
    }
}
