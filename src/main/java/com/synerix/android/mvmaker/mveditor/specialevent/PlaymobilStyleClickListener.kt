/*
 * Click handler that passes an AIStyleModel with id "img2img-playmobil" to the fragment's
 * onAiStyleSelected, ignoring the view.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.view.View
import com.synerix.android.mvmaker.mveditor.home.ai.AIStyleModel

class PlaymobilStyleClickListener(
    private val fragment: EventCreationFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onAiStyleSelected(
            AIStyleModel(
                id = "img2img-playmobil"
            )
        )
    }
}
