package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.TemplateVideoTrackHelper
import com.synerix.android.mvmaker.mveditor.edit.EditorLauncher
import java.util.ArrayList

class ImportMediaCoroutine(
    private val list: ArrayList<MediaInfo>,
    private val owner: VideoListFragment,
    private val activity: HomeActivity
) {

    suspend fun run() {
        TemplateVideoTrackHelper.prepareMedia(list, null)
        owner.backPressedCallback.setEnabled(false)
        owner.viewModel.resetSelection()
        // The back callback and selection are reset even for an empty list; only a non-empty list
        // opens the editor.
        if (list.isNotEmpty()) {
            activity.editorOpened = true
            EditorLauncher.openEditor(activity, list)
        }
    }
}
