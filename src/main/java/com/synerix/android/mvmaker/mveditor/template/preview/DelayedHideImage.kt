/*
 * Suspends 200 ms, then hides the preview image but keeps its layout space (invisible, not gone).
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import androidx.core.view.isInvisible
import app.databinding.PreviewPanelBinding
import kotlinx.coroutines.delay

suspend fun delayedHideImage(itemBinding: PreviewPanelBinding) {
    delay(200L)
    itemBinding.ivPreviewImg.isInvisible = true
}
