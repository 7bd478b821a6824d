/*
 * Opens the filter tool only while the activity is at least resumed: it pauses the timeline, tags
 * the track list with toolkit_filter, selects clip 0 and selects the Filter menu item.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.vidma.editor.R

internal class OpenFilterToolLambda(val manager: EditViewControllerManager2) : () -> Unit {
    override fun invoke() {
        if (manager.activity6.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            StreamingContextController.pauseTimeline()
            manager.binding6.trackList.setTag(R.id.tag_stat_value, "toolkit_filter")
            manager.trackView.selectClip(0, true)
            manager.editViewModel.selectItem(EditMenuItem.Filter)
        }
    }
}
