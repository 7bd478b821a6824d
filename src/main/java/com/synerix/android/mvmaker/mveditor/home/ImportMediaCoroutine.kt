/*
 * Imports the chosen media into the project. It then turns off the video list's back handling,
 * resets the home selection and starts editing when anything was chosen.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import java.util.ArrayList

class ImportMediaCoroutine(
    private val list: ArrayList<MediaInfo>,
    private val owner: VideoListFragment,
    private val activity: HomeActivity
) {

    suspend fun run() {
        // Suspends until the import completes, so the steps below run only after it.
        importMediaClipsAwait(list, null)
        owner.backCallback.isEnabled = false
        owner.homeViewModel.resetSelection()
        if (list.isNotEmpty()) {
            // Set only when editing actually starts, so an empty list leaves the flag alone.
            activity.firstResume = true
            TimelineEditUtils.startEdit(activity, list)
        }
    }
}
