/*
 * On a tab tap, logs a "photo" event. If the fragment's track is full, it shows a track-full
 * message. Otherwise, it launches SendAddFlagCoroutine with true on the edit view model and closes
 * the fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.view.View
import com.synerix.android.mvmaker.mveditor.edit.SendAddFlagCoroutine
import com.vidma.editor.R
import kotlinx.coroutines.launch

class StickerTabClickListener(private val fragment: StickerAddFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        com.google.common.base.m_2.l0("ve_7_6_sticker_tab_tap", StickerTypeEventLogger.photoInstance)
        if (fragment.isTrackFull) {
            val activity = fragment.activity
            if (activity != null) {
                // A detached fragment has no activity, so the message is skipped.
                app.shared.j_2.C(activity, fragment.getString(R.string.vidma_track_full))
            }
        } else {
            val editViewModel = fragment.stickerEditViewModel
            com.bumptech.glide.c_2.Z(editViewModel).launch {
                SendAddFlagCoroutine(editViewModel, true)()
            }
            // closeFragment runs right after the launch, without waiting for the coroutine to
            // finish.
            fragment.closeFragment()
        }
    }
}
