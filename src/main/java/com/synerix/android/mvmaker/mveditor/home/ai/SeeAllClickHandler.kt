/*
 * Click listener that opens the fragment's full style list, passing the source tag see_all.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View

class SeeAllClickHandler(val fragment: AiLabFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.showSeeAllStyles("see_all")
    }
}
