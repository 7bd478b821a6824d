/*
 * Returns the FxPullUpAnimation view's height, read anew on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

class EditorHeightGetter(
    private val owner: FxPullUpAnimation
) : () -> Int {
    override fun invoke(): Int = owner.view.height
}
