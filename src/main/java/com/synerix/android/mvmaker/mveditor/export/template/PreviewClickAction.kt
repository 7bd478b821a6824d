/*
 * Opens the preview player for a finished export: the click is ignored until exportingState is
 * true, and nothing starts if the wrapper built from project size, duration and error message is
 * invalid.
 */
package com.synerix.android.mvmaker.mveditor.export.template

import android.content.Intent
import android.view.View
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.export.preview.v2.MediaPlayerActivityV2
import com.synerix.android.mvmaker.mveditor.export.preview.v2.PreviewMediaWrapper

class PreviewClickAction(
    private val fragment: TemplateCompileFragment,
    private val project: MediaEditProject
) : (View) -> Unit {
    override fun invoke(p: View) {
        if (fragment.viewModel.exportingState.value != true) {
            return
        }

        // Reusing the activity's intent carries its existing extras along with the wrapper.
        val i = fragment.activity?.intent ?: Intent()
        i.apply {
            setClass(
                fragment.requireContext(),
                MediaPlayerActivityV2::class.java
            )
            val errorMessage = fragment.viewModel.exportErrorMessage
            val wrapper = PreviewMediaWrapper(
                project.width,
                project.height,
                errorMessage,
                project.durationSeconds
            )
            if (wrapper.isValid()) {
                putExtra("media_edit_wrapper_params", wrapper)
                // A failing startActivity is swallowed, so the click then has no visible effect.
                runCatching {
                    fragment.startActivity(i)
                }
            }
        }
    }
}
