/*
 * Posts one CancelMaterialEvent to the activity's albumViewModel for each item in errorMediaList;
 * an empty list posts nothing.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

internal class ErrorMediaNotifier(
    val activity: QuickSelectMaterialActivity,
    val errorMediaList: List<MediaInfo>
) : Function0<Unit> {
    override fun invoke() {
        errorMediaList.forEach {
            activity.albumViewModel.postEvent(CancelMaterialEvent(it))
        }
    }
}
