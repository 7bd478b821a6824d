/*
 * Click handler for the empty liked-effects message; it asks the fragment's selection state, if
 * present, to show the result tab.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.view.View

class EmptyLikedClickHandler(private val fragment: LikedVfxFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.selectionState?.showResultTab()
    }
}
