package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.view.View

/**
 * A click handler that calls showMusicCategory on the given fragment.
 */
class UpdateClickLambda(private val fragment: AudioCategoryFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.showMusicCategory()
    }
}
