/*
 * Returns the fragment binding's editIcon view each time it is invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

class GetBoundViewD(private val fragment: VideoFxBottomPanelFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.binding.editIcon
    }
}
