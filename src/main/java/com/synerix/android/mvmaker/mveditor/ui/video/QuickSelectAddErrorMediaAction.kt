/*
 * Deselects each failed media item by applying one CancelMaterialEvent per item to the album view
 * model, in list order.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class QuickSelectAddErrorMediaAction(private val activity: QuickSelectImageMaterialActivity,private val errorMediaList: List<MediaInfo>):Function0<Unit> {
    override fun invoke() {
        for(element in errorMediaList) {
            activity.albumViewModel.applyEdit(CancelMaterialEvent(element))
        }
    }
}
