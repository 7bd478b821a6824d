/*
 * Shows a short toast whose text is the vidma_remove_bg_pause string formatted with the
 * vidma_chroma string, both read from the controller's activity resources.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.widget.Toast
import com.vidma.editor.R
import wg.Block0

class ShowChromaPauseToast(
    private val controller: ClipEditController,
) : Block0 {

    override fun invoke() {
        val string = controller.activity.resources.getString(
            R.string.vidma_remove_bg_pause,
            controller.activity.resources.getString(R.string.vidma_chroma)
        )
        Toast.makeText(controller.activity, string, Toast.LENGTH_SHORT).show()
    }
}
