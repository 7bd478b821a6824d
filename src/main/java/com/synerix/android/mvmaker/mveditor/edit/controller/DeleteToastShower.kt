/*
 * Shows a short toast whose text is vidma_remove_bg_pause formatted with the
 * vidma_editor_tool_delete string, both resolved from the clip controller's activity resources.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.widget.Toast
import com.vidma.editor.R

class DeleteToastShower(
    private val controller: ClipEditController,
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(
            controller.activity,
            controller.activity.getResources()
                .getString(
                    R.string.vidma_remove_bg_pause,
                    controller.activity.getResources()
                        .getString(R.string.vidma_editor_tool_delete),
                ),
            Toast.LENGTH_SHORT,
        ).show()
    }
}
