package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import androidx.lifecycle.lifecycleScope
import com.google.common.base.m_2
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.mvmaker.mveditor.edit.ApplyCoverInfoCoroutine
import kotlinx.coroutines.launch

class CoverConfirmCallback(private val dialog: CoverBottomDialog) : Function1<String, Unit> {
    override operator fun invoke(arg: String) {
        // Logs the event first, then hides the loading view (8 is View.GONE) and dismisses.
        m_2.l0("ve_3_13_cover_confirm", CoverEventBundleFiller(dialog, arg))
        dialog.binding.frameContainer.setVisibility(8)
        dialog.dismissDialog()
    }

    /**
     * The panel's cover with its grabbed frames: saved as the project's cover (its two PNGs) in
     * the editor's scope, which outlives the panel; then the panel closes as for its page.
     */
    operator fun invoke(coverInfo: CoverInfo) {
        val listener = dialog.callback
        val fxBitmap = coverInfo.fxBitmap
        val entityBitmap = coverInfo.entityBitmap
        if (listener != null && fxBitmap != null && entityBitmap != null) {
            listener.host.activity.lifecycleScope.launch(
                block = ApplyCoverInfoCoroutine(coverInfo, listener.project, listener.host.viewModel, fxBitmap, entityBitmap)
            )
        }
        invoke(if (coverInfo.sourceType == 2) "photo" else "video")
    }
}
