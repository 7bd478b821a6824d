package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class ErrorMediaPostAction(
    private val activity: QuickSelectVideoMaterialActivity,
    private val errorMediaList: List<MediaInfo>,
) : () -> Unit {
    override fun invoke() {
        // Each failed item is deselected separately, in list order; an empty list does nothing.
        for (mediaInfo in errorMediaList) {
            activity.albumViewModel.applyEdit(CancelMaterialEvent(mediaInfo))
        }
    }
}
