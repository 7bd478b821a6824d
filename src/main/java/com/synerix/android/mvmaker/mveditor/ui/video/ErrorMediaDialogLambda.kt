/*
 * When invoked, marks the activity's album tab as pending and then hands the error media list to
 * the stock view model's downloadAll with true.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class ErrorMediaDialogLambda(
    private val activity: QuickSelectMaterialActivity,
    private val errorMediaList: List<MediaInfo>
) : () -> Unit {
    override fun invoke() {
        activity.isAlbumTabPending = true
        activity.stockViewModel.downloadAll(activity, errorMediaList, true)
    }
}
