/*
 * Reads the saved project for one video item. When a project is found, it filters the project's
 * audio clips with the default filter and updates its vfx cache before returning it.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade

class LoadHistoryProject(private val videoItem: VideoItem) {
    suspend fun load(): HistoryProject? {
        // Returns null with no further work when no project is read.
        return DraftRepositoryFacade.instance.readProject(videoItem)?.also {
            it.audioClipInfoList?.let { clips ->
                MediaEditUtils.filterClips(clips, MattingControllerModule.defaultFilter, null)
            }

            it.updateVfxCache(App.instance)
        }
    }
}
