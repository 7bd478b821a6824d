/*
 * Loads the clip_is_too_short_to_split string through the clip edit controller's activity and
 * passes it, with that activity as the context, to app.shared.j_2.C.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.content.Context
import com.vidma.editor.R

class PipClipTooShortToast(private val clipEditController: ClipEditController) : Function0<Unit> {

    override fun invoke() {
        val activity = clipEditController.activity
        val context: Context = activity
        val string = activity.getString(R.string.clip_is_too_short_to_split)
        app.shared.j_2.C(context, string)
    }
}
