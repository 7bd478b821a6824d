/*
 * Runs only when the activity is at least RESUMED. It first tags the track list with "toolkit"
 * under tag_stat_value, then selects EditMenuItem.Fx in the edit view model, so the tag is already
 * set when the selection happens.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.vidma.editor.R

class ToolkitMenuAction(
    private val manager: EditViewControllerManager2,
) : () -> Unit {
    override fun invoke() {
        val owner = manager.activity6
        if (owner.lifecycle.currentState < Lifecycle.State.RESUMED) {
            return Unit
        }
        manager.binding6.trackList.apply { setTag(R.id.tag_stat_value, "toolkit") }
        manager.editViewModel.selectItem(EditMenuItem.Fx)
        return Unit
    }
}
