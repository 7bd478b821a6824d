/*
 * On click, clears the view model's loading flag, then exits the preview.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import android.view.View

class CloseClickAction(val fragment: MediaPreviewFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.viewModel.loading = false
        fragment.exitPreview()
    }
}
