/*
 * Shows a short Toast from the controller's activity, with text from
 * R.string.vidma_remove_bg_pause formatted with the R.string.replace text as its argument.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.widget.Toast
import com.vidma.editor.R

class RemoveBgPauseToast(
    private val controller: VideoEffectController
) : () -> Unit {
    override fun invoke() {
        val msg = controller.activity.resources.getString(
            R.string.vidma_remove_bg_pause,
            controller.activity.resources.getString(R.string.replace)
        )
        Toast.makeText(
            controller.activity,
            msg,
            Toast.LENGTH_SHORT
        ).show()
    }
}
