/*
 * Opens QuickSelectMaterialActivity so a replacement can be picked for the fragment's selected
 * clip. The clip's position in the current project is passed along, and the activity is started
 * through the fragment's launcher.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.content.Intent
import android.view.View
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectMaterialActivity
import com.google.common.base.m_2

/**
 * 替换点击回调
 */
internal class ReplaceClickHandler(
    private val fragment: TemplateEditFragment
) : (View) -> Unit {
    override fun invoke(p1: View) {
        m_2.j0("ve_10_5_slideshow_editpage_func_rep_tap")
        // No current project or no selection ends the click with nothing launched.
        val project = StreamingProjectManager.currentProject ?: return
        val mediaInfo = fragment.selectedMediaInfo ?: return
        // Picture-in-picture clips are sent with track type 4 and main-track clips with 2. The
        // index comes from the matching list.
        val trackType = if (mediaInfo.isPipMediaInfo) {
            4
        } else {
            2
        }
        val index = if (mediaInfo.isPipMediaInfo) {
            // indexOf on a clip missing from its list gives -1, which is passed on as
            // replace_index.
            project.pipClips.indexOf(mediaInfo)
        } else {
            project.mediaInfos.indexOf(mediaInfo)
        }
        val launcher = this.fragment
        val launch = Intent(launcher.requireContext(), QuickSelectMaterialActivity::class.java)
            .putExtra("replace_index", index)
            .putExtra("track_type", trackType)
            .putExtra("from", "template")
            .putExtra("project_type", "TemplateProject")
        fragment.launcher.launch(launch)
    }
}
