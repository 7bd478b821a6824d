package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

/**
 * Reads the binding at each call, so it must run after the fragment's view exists.
 */
class CoverBindingViewGetter(
    private val fragment: CoverBottomFragment,
) : () -> Any {
    override fun invoke(): Any {
        return fragment.binding.rvTrack
    }
}
