package com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data

import kotlinx.coroutines.CoroutineScope
import util.urlToFileName
import java.io.File

/**
 * The coroutine block a transition item's click launches: downloads the archive at url into a
 * temp file in dir (named after the url), which collectDownload renames to .vfx and unpacks.
 * continuation is the compiled callers' unused slot.
 */
class TransitionDownloadJob(
    private val archive: TransitionArchive,
    private val dir: File,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        archive.collectDownload(url, File(dir, url.urlToFileName() + ".temp"))
    }
}
