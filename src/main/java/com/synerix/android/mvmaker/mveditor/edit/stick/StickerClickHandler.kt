/*
 * Handles the add-picture click. If the track is full and an activity is present, the track-full
 * string goes to j_2.C. Otherwise pickLauncher, if set, is launched with true.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.view.View
import com.vidma.editor.R

class StickerClickHandler(val fragment: StickerAddPicFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        if (fragment.isTrackFull) {
            val activity = fragment.activity
            if (activity != null) {
                val message = fragment.getString(R.string.vidma_track_full)
                app.shared.j_2.C(activity, message)
            }
        } else {
            fragment.pickLauncher?.launch(true)
        }
    }

}
