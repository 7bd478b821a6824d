/*
 * Click handler that opens a preview of the export, but only while exportingState is true. It
 * records a play event, then picks GifPreviewActivity for template projects and
 * MediaPlayerActivityV2 otherwise. It passes the project's width, height, duration and a path in a
 * PreviewMediaWrapper. Nothing starts if the wrapper is not valid, and exceptions from
 * startActivity are discarded.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.content.Intent
import android.view.View
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.export.preview.v2.GifPreviewActivity
import com.synerix.android.mvmaker.mveditor.export.preview.v2.MediaPlayerActivityV2
import com.synerix.android.mvmaker.mveditor.export.preview.v2.PreviewMediaWrapper

class PreviewClickLambda(private val fragment: CompileProjectFragment, private val mediaEditProject: MediaEditProject) : (View) -> Unit {

    override fun invoke(v: View) {
        // Comparing with true treats a null state the same as false, so clicks before any state is
        // set do nothing.
        if (fragment.exportViewModel.exportingState.value == true) {
            fragment.reporter.onExportPlay()
            val bundle = Intent()
            // The exported file's path takes precedence, and mimeType is used only when it is null.
            var mimeType: String? = fragment.exportViewModel.exportFilePath
            if (mimeType == null)
                mimeType = fragment.exportViewModel.mimeType
            if (fragment.fromTemplate)
                bundle.setClass(fragment.requireContext(), GifPreviewActivity::class.java)
            else
                bundle.setClass(fragment.requireContext(), MediaPlayerActivityV2::class.java)
            val previewMediaWrapper = PreviewMediaWrapper(mediaEditProject.width, mediaEditProject.height, mimeType, mediaEditProject.durationSeconds)
            // An invalid wrapper means the click ends here without opening any screen.
            if (previewMediaWrapper.isValid()) {
                bundle.putExtra("media_edit_wrapper_params", previewMediaWrapper)
                // runCatching swallows any exception thrown by startActivity, so a failed launch
                // does not crash the click.
                runCatching {
                    fragment.startActivity(bundle)
                }
            }

        }
    }
}
