package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import app.template.Font
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.NonAmplifyResDownloadHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun FontListAdapter.collectFontDetail(
    item: TextFontContainerView,
    fontItem: Font,
    fontDownloadResult: Pair<String, String?>
) {
    // Only the download flow runs on IO. FontCopyCollector receives results in the caller's
    // context, and the token is always empty.
    NonAmplifyResDownloadHelper.get()
        .processFont(
            id = fontItem.id.orEmpty(),
            pathUrl = fontItem.downloadUrl.orEmpty(),
            fontType = fontDownloadResult.first,
            token = ""
        )
        .flowOn(Dispatchers.IO)
        .collect(FontCopyCollector(this, fontDownloadResult, fontItem, item))
}
