/*
 * Returns the PopupAnimation view's height, read anew on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

class ContainerHeightGetter(
    private val owner: PopupAnimation
) : () -> Int {
    override fun invoke(): Int = owner.view.height
}
