/*
 * Loads the clip_is_too_short_to_split string through the editor's activity and passes it, with
 * that activity as the context, to app.shared.j_2.C.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.content.Context
import com.vidma.editor.R

class ClipTooShortToast(private val editorContext: EditorContext) : Function0<Unit> {

    override fun invoke() {
        val editActivity = editorContext.editActivity
        val context: Context = editActivity
        val string = editActivity.getString(R.string.clip_is_too_short_to_split)
        app.shared.j_2.C(context, string)
    }
}
