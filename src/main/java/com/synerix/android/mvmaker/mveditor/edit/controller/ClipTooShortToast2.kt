/*
 * Shows the message that a clip is too short to split, using the audio controller's activity as
 * context.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.vidma.editor.R

class ClipTooShortToast2(private val `$controller`: AudioEditController) : Function0<Unit> {
    override fun invoke() {
        val context = `$controller`.activity
        app.shared.j_2.C(context, context.getString(R.string.clip_is_too_short_to_split))
    }
}
