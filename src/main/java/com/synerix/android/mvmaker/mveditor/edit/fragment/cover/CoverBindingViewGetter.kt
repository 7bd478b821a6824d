/*
 * Returns the track scroll view from the fragment's current binding on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

class CoverBindingViewGetter(
    private val fragment: CoverBottomFragment,
) : () -> CoverTrackScrollView {
    override fun invoke(): CoverTrackScrollView {
        return fragment.binding.rvTrack
    }
}
