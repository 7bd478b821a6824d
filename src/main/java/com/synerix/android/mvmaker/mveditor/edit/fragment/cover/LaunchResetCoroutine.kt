package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

/**
 * Switches the cover pager back to its first page
 */
class LaunchResetCoroutine(private val fragment: CoverBottomDialog) : () -> Unit {
    override fun invoke() {
        kotlinx.coroutines.f0_2.i(fragment).launchWhenStarted {
            // Passing false jumps straight to page 0 without a scroll animation.
            fragment.binding.viewPager.setCurrentItem(0, false)
        }
    }
}
