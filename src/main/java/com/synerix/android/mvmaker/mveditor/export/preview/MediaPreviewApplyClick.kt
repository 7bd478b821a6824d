/*
 * Click callback that ends the preview activity with result code -1 (RESULT_OK) and
 * media_edit_result_params set to true.
 */
package com.synerix.android.mvmaker.mveditor.export.preview

import android.content.Intent
import android.view.View

class MediaPreviewApplyClick(private val activity: MediaPreviewActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        Intent().run {
            putExtra("media_edit_result_params", true)
            activity.setResult(-1, this)
        }
        activity.finish()
    }
}
