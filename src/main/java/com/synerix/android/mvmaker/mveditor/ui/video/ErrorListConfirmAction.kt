/*
 * Confirm action that marks the activity's album tab as pending. It then asks the stock view model
 * to download every media in the given list, passing true as the last argument.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class ErrorListConfirmAction(
    private val activity: MaterialSelectActivity,
    private val errorMediaList: List<MediaInfo>,
) : () -> Unit {

    override fun invoke() {
        activity.isAlbumTabPending = true
        activity.stockViewModel.downloadAll(activity, errorMediaList, true)
    }
}
