package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.bean.VideoItem

/** Loads the saved project of [videoItem] and hands it to [action] (the export), as restoreProject does. */
suspend fun postHistoryClipsExport(
    videoItem: VideoItem,
    fragment: HomeFragmentBase,
    action: (MediaEditProject?) -> Unit,
    isExport: Boolean,
) = restoreProject(videoItem, fragment, action, isExport)
