/*
 * Starts exporting the currently open project by building an ExportFragment from the fragment's
 * context, the project, the strings "ExportActivity" and "video", and an EngineHolder that ties
 * the project to the result item binding and fragment. When no project is open nothing is built or
 * passed on.
 */
package com.synerix.android.mvmaker.mveditor.export

import app.databinding.ExportResultBinding
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

final class StartExportAction(val fragment: CompileProjectFragment, val itemBinding: ExportResultBinding) :
    () -> Unit {
    override fun invoke() {
        val currentProject = StreamingProjectManager.currentProject
        if (currentProject != null) {
            kotlinx.coroutines.f0_2.p(
                ExportFragment(
                    fragment.requireContext(),
                    currentProject,
                    "ExportActivity",
                    EngineHolder(
                        currentProject,
                        itemBinding,
                        fragment
                    ),
                    "video"
                )
            )
        }
    }
}
