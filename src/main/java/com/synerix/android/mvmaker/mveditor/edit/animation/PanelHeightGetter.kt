/*
 * Returns the ModeHandleAnimation view's height, read anew on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

class PanelHeightGetter(
    private val owner: ModeHandleAnimation
) : () -> Int {
    override fun invoke(): Int = owner.view.height
}
