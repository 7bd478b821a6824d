/*
 * Imports the given media clips. If any remain afterwards, it opens the timeline editor with them,
 * sets result 0, clears ActivityLifecycleTracker.isActive and finishes the export activity.
 */
package com.synerix.android.mvmaker.mveditor.export

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.ActivityLifecycleTracker
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

class ExportResultCoroutine(private val list: ArrayList<MediaInfo>, private val activity: ExportActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        com.synerix.android.mvmaker.mveditor.home.importMediaClipsAwait(list, null)
        // The list is checked after the awaited import finishes. An empty list leaves the activity
        // open and changes nothing.
        if (!list.isEmpty()) {
            TimelineEditUtils.startEdit(activity, list)
            activity.setResult(0)
            ActivityLifecycleTracker.isActive = false
            activity.finish()
        }
    }

}
