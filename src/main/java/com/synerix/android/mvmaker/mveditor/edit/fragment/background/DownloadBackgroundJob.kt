package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import com.synerix.android.mvmaker.base.viewmodel.EventCollector
import kotlinx.coroutines.flow.channelFlow
import vfx.VfxResource
import java.io.File

suspend fun BackgroundArchive.downloadBackground(
    tempFile: File,
    url: String
) {
    // collect suspends until startDownload and every coroutine launched in this producer scope
    // have finished.
    channelFlow<VfxResource> {
        startDownload(this, tempFile, url)
    }.collect(EventCollector(this, 7))

}
