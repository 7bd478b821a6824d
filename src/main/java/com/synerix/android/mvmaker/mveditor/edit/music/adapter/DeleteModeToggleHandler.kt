/*
 * Toggles the adapter's selection mode and refreshes rows by source type, then passes 0 to
 * updateDeleteVisibility and the new mode to setEditMode on the fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.view.View
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.google.common.base.m_2

internal class DeleteModeToggleHandler(
    private val adapter: AudioListAdapter,
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.isSeletMode = !adapter.isSeletMode
        // Each element is cast to AudioItemComponent; any other element type throws
        // ClassCastException.
        adapter.differ.currentList.forEachIndexed { index, audio ->
            audio as AudioItemComponent
            // Type 104 rows are only redrawn, type 103 rows also lose their selection on every
            // toggle, and other types are left alone.
            if (audio.audio.getSourceType() == 104) {
                adapter.notifyItemChanged(index, Unit)
            } else if (audio.audio.getSourceType() == 103) {
                audio.selected = false
                adapter.notifyItemChanged(index, Unit)
            }
        }
        adapter.musicFragment?.updateDeleteVisibility(0)
        adapter.musicFragment?.setEditMode(adapter.isSeletMode)
        // The tap event is logged only when entering selection mode, not when leaving it.
        if (adapter.isSeletMode) {
            m_2.j0("ve_4_3_music_extract_delete_tap")
        }
    }
}
