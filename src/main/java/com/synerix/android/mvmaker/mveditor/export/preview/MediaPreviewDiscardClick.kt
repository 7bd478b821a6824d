package com.synerix.android.mvmaker.mveditor.export.preview

import android.content.Intent
import android.view.View

class MediaPreviewDiscardClick(private val activity: MediaPreviewActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        Intent().run {
            putExtra("media_edit_result_params", false)
            // Apply also returns -1, so the caller can only tell a discard apart by reading the
            // false extra.
            activity.setResult(-1, this)
        }
        activity.finish()
    }
}
