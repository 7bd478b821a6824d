/*
 * Verifies a tapped media's info, filling in missing details on the IO dispatcher, then sends a
 * select or cancel edit to the album view model.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View
import android.widget.Toast
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.App
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AlbumMediaAdapter.selectMediaCheck(
        view: View,
        info: MediaInfo
    ) {
        var needUpload = true
        // Positive-duration media are probed only when width or height is not positive, for
        // example a resolution of (0, 1080); all other media are always loaded.
        if (info.durationMs > 0) {
            val imageSize = info.resolution.first to info.resolution.second
            if (imageSize.first <= 0 || imageSize.second <= 0) {
                needUpload = withContext(Dispatchers.IO) { view.probeMediaInfo(info, this@selectMediaCheck) }
            }
        } else {
            needUpload = withContext(Dispatchers.IO) { loadMediaInfo(view, info, this@selectMediaCheck) }
        }
        if (handleMediaCheckResult(needUpload, info, view)) {
            return
        }
        // On a first run the tap counts as a new selection, even for media already marked
        // selected.
        if (!info.selected || albumViewModel.isFirstRun) {
            if (albumViewModel.isMaxSelected()) {
                Toast.makeText(App.instance.appContext(), R.string.vidma_template_media_full_tips, Toast.LENGTH_SHORT).show()
            } else {
                albumViewModel.applyEdit(SelectMaterialEvent(info))
            }
        } else {
            albumViewModel.applyEdit(CancelMaterialEvent(info))
        }
    }
