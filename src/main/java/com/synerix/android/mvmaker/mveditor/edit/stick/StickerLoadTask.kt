/*
 * Looks up a custom sticker by the bean's md5 on the Default dispatcher, then resumes on the
 * caller's context.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import kotlinx.coroutines.withContext
import app.sticker.StickerInfoBean as StickerInfo

class StickerLoadTask(private val stickerPanel: StickerPanelFragment, private val category: String, private val infoBean: StickerInfo) {

    suspend operator fun invoke() {
        val customSticker = withContext(kotlinx.coroutines.Dispatchers.Default) {
            AppDatabaseHolder.getDatabase().customStickerDao().findByMd5(infoBean.infoBean.md5)
        }

        // The lookup result, the category and -1L go to downloadTask. If downloadTask is null, the
        // lookup still runs but nothing is confirmed.
        stickerPanel.downloadTask?.onStickerConfirm(customSticker, category, -1L)
    }
}
