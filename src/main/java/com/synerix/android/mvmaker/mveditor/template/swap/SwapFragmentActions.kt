package com.synerix.android.mvmaker.mveditor.template.swap

import app.template.TemplateDetail
import com.synerix.android.mvmaker.mveditor.template.preview.PreviewEvent

// The swap download steps under the names TemplateSwapCollector calls them by on the fragment.

/** Shows the download progress dialog (one at a time), see showDownloadDialogCoroutine. */
suspend fun TemplateBottomFragment.showDownloadDialog() = showDownloadDialogCoroutine(this)

/** Hands a finished download to the dialog and the list, and logs the swap, see applyResultCoroutine. */
suspend fun TemplateBottomFragment.applyTemplateDownloadResult(
    result: PreviewEvent,
    item: TemplateDetail,
    type: String,
    id: String
) = applyResultCoroutine(this, result, item, type, id)
