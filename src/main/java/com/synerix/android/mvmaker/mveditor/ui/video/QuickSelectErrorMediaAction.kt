/*
 * Retries downloading the failed media through the stock view model, after first marking the
 * activity's album tab as pending.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class QuickSelectErrorMediaAction(private val activity:QuickSelectImageMaterialActivity,private val errorMediaList:List<MediaInfo>): Function0<Unit> {

    override fun invoke() {
        activity.isAlbumTabPending = true
        activity.stockViewModel.downloadAll(activity,errorMediaList,true)
    }
}
