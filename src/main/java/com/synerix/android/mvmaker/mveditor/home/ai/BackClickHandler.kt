package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View

class BackClickHandler(val fragment: AiLabFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // Does nothing when the fragment has no activity.
        fragment.activity?.onBackPressed()
    }
}
