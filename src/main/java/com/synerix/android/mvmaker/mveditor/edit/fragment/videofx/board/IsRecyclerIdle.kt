/*
 * Predicate that is true when the fragment has no animation helper, or when the board is visible
 * and its list has stopped scrolling.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import androidx.recyclerview.widget.RecyclerView

class IsRecyclerIdle(
    private val fragment: VideoFxBoardFragment
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Because && binds tighter than ||, a null helper alone gives true.
        return fragment.animationHelper == null || fragment.isBoardVisible &&
                fragment.getRecyclerView().scrollState == RecyclerView.SCROLL_STATE_IDLE
    }
}
