/*
 * Shows a short toast on the edit activity, using the remove-background pause message with the
 * localized replace string as its format argument.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.widget.Toast
import com.vidma.editor.R

class PauseRemoveBgToast(private val editorContext: EditorContext): () -> Unit {
    override fun invoke() {
        Toast.makeText(
            editorContext.editActivity, editorContext.editActivity.resources.getString(
                R.string.vidma_remove_bg_pause,
                editorContext.editActivity.resources.getString(R.string.replace)

            ), Toast.LENGTH_SHORT
        ).show()
    }
}
