package com.synerix.android.mvmaker.mveditor.rating

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Closes the rating dialog after a one-star (kind 0) or two-star (kind 1) rating picked as the
 * first choice; posted so the bar finishes drawing the tap first. Nothing is done once the
 * activity is destroyed.
 */
class MissingCategoryMessage(
    private val dialog: AlertDialog,
    private val context: Activity,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (context.isDestroyed) return
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
