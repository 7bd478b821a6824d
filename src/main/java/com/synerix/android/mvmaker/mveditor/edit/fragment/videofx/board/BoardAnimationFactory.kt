/*
 * Builds the board's pull-up animation from the fragment's activity, root layout and isPip. It
 * reads binding, so the view must already exist.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import com.synerix.android.mvmaker.mveditor.edit.animation.FxPullUpAnimation

class BoardAnimationFactory(private val fragment: VideoFxBoardFragment2) :
    () -> FxPullUpAnimation {
    override fun invoke(): FxPullUpAnimation {
        return FxPullUpAnimation(
            fragment.requireActivity(),
            fragment.binding.rootLayout,
            fragment.isPip
        )
    }
}
