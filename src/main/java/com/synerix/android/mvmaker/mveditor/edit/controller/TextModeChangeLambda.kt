/*
 * Mode observer that refreshes the owner's level menu only when the new mode is TextMode, ignoring
 * null and every other mode.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import app.timeline.EditMode

internal class TextModeChangeLambda(
    private val owner: CaptionEffectViewController,
) : Function1<EditMode?, Unit> {
    override fun invoke(mode: EditMode?) {
        if (mode == EditMode.TextMode) {
            owner.refreshLevelMenu()
        }
    }
}
