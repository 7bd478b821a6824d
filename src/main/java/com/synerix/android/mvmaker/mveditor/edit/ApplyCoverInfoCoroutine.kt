/*
 * Runs a cover update. It saves the full and lite bitmaps on the IO dispatcher. If that succeeds,
 * it puts the saved paths on the cover, installs the cover on the project and emits a cover
 * refresh. If the save returns null, it clears the cover bitmap state and the draft cover.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.graphics.Bitmap
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ApplyCoverInfoCoroutine(
    private val targetCoverInfo: CoverInfo,
    private val project: MediaEditProject,
    private val viewModel: EditViewModel,
    private val bitmap: Bitmap,
    private val liteBitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until the save finishes and then resumes on the caller's context,
        // so the project and view model calls below run there.
        val newPics = withContext(kotlinx.coroutines.Dispatchers.IO, MergeBitmapsCoroutine(bitmap, liteBitmap))
        if (newPics != null) {
            targetCoverInfo.apply {
                path = newPics.first
                liteImgPath = newPics.second
            }
            // Both path fields are set before the cover is assigned, so the project never receives
            // it with old paths.
            project.coverInfo = targetCoverInfo
            DraftRepositoryFacade.instance.clearCover(project)
            viewModel.emitEvent(UpdateCoverImageState(false))
        } else {
            viewModel.emitEvent(SetCoverBitmapState(null))
            DraftRepositoryFacade.instance.updateCover(project, null)
        }
    }
}
