package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import kotlinx.coroutines.CoroutineScope

class EmitErrorListCoroutine(
    private val viewModel: DownloadProgressViewModel,
    private val errorList: List<MediaInfo>,
) : suspend (CoroutineScope) -> Unit {
    /** The form the stock view model's Java code launches (its continuation argument is not used). */
    constructor(
        viewModel: DownloadProgressViewModel,
        errorList: List<MediaInfo>,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
    ) : this(viewModel, errorList)

    override suspend fun invoke(scope: CoroutineScope) {
        // emit can suspend until the shared flow can take the event.
        viewModel.stockEventFlow.emit(ErrorListEvent(errorList))
    }
}
