/*
 * Invoked with a Long that it ignores; a fragment that is not dirty gets its shot view handler
 * reset, while a dirty one only hides the draw rectangle.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

class DrawRectVisibilityAction(private val editFragment: EditFragment) : Function1<Long, Unit> {

    override fun invoke(p1: Long) {
        if (!editFragment.dirty) {
            editFragment.shotViewHandler.reset()
        } else {
            editFragment.shotViewHandler.mDrawRect.setDrawRectVisible(false)
        }
    }
}
