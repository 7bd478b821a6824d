/*
 * When run, sends a cancel-material edit to the activity's album view model for each media item in
 * the error list.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class ErrorMediaReporter(
    private val activity: SimpleSelectImageMaterialActivity,
    private val errorMediaList: List<MediaInfo>
) : () -> Unit {
    override fun invoke() {
        for (item in errorMediaList) {
            activity.albumViewModel
                .applyEdit(CancelMaterialEvent(item))
        }
    }
}
