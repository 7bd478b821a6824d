/*
 * Marks the activity's album tab as pending, then passes the failed media list to the stock view
 * model's downloadAll with a true flag.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class ErrorMediaDialogAction(
    private val activity: QuickSelectVideoMaterialActivity,
    private val errorMediaList: List<MediaInfo>,
) : () -> Unit {
    override fun invoke() {
        activity.isAlbumTabPending = true
        activity.stockViewModel.downloadAll(activity, errorMediaList, true)
    }
}
