package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.view.View

/**
 * A click handler that calls showSoundCategory on the given fragment.
 */
class RefreshClickLambda(private val fragment: AudioCategoryFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.showSoundCategory()
    }
}
