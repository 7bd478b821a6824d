/*
 * Mode observer that refreshes the owner's menu only when the new mode is PipMode; null and any
 * other mode are ignored.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import app.timeline.EditMode

internal class PipModeChangeLambda(
    private val owner: PipEffectViewController,
) : Function1<EditMode?, Unit> {
    override fun invoke(mode: EditMode?) {
        if (mode == EditMode.PipMode) {
            owner.refreshMenu()
        }
    }
}
