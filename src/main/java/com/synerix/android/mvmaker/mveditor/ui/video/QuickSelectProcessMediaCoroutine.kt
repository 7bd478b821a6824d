/*
 * Passes the media list to the album view model's optimization check, with a
 * CheckOptimizationLambda bound to this activity as the callback.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

suspend fun QuickSelectMaterialActivity.processMedia(mediaList: ArrayList<MediaInfo>) {
    albumViewModel.checkOptimization(this, mediaList, CheckOptimizationLambda(this))
}
