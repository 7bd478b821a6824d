/*
 * Asks the user to confirm a reset of the adjust settings. The positive button passes the fragment
 * and 0 to AdjustDialogClickListener, and the negative button only dismisses. When the fragment
 * has no activity, no dialog is shown.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

import android.view.View
import com.synerix.android.mvmaker.mveditor.edit.controller.DismissDialogListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vidma.editor.R

class ResetClickListener(private val fragment: AdjustFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.activity ?: return
        val ad = MaterialAlertDialogBuilder(activity, R.style.AlertDialogStyle)
        ad.setTitle(R.string.vidma_sure_to_reset)
        ad.setMessage(R.string.vidma_adjust_reset_tips)
        ad.setPositiveButton(R.string.reset, AdjustDialogClickListener(fragment, 0))
        ad.setNegativeButton(R.string.vidma_cancel, DismissDialogListener(1))
        ad.show()
    }
}
