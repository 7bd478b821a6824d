/*
 * Forwards a non-null selected transition to the dialog's updateSelected with true, and ignores
 * null. The setup code gives it to TransitionAdapter as the selection handler.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionArchive

class TransitionSelectedHandler(private val dialog: TransitionBottomDialog) : (TransitionArchive?) -> Unit {
    override fun invoke(binding: TransitionArchive?) {
        if (binding !== null) {
            dialog.updateSelected(binding, true)
        }
    }
}
