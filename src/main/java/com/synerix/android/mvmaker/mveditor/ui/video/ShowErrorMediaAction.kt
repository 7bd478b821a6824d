/*
 * Marks the album tab pending, so that a later ErrorListEvent is handled, then has the stock view
 * model download the error media.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

internal class ShowErrorMediaAction(
    private val activity: SimpleSelectImageMaterialActivity,
    private val errorMediaList: List<MediaInfo>
) : () -> Unit {
    override fun invoke() {
        activity.isAlbumTabPending = true
        activity.stockViewModel.downloadAll(activity, errorMediaList, true)
    }
}
