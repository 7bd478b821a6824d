package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject

/**
 * The clip-loading step of restoreProject (outside export): the saved stickers become
 * picture-in-picture clips at the front of the history's pip list (MigrateStickerToPipCoroutine).
 */
internal fun clipLoadingContinuation(owner: HomeFragmentBase, history: HistoryProject, project: MediaEditProject) {
    MigrateStickerToPipCoroutine(owner, history, project).run()
}
