/*
 * Leaves the export screen: unless exportingState is already true, it stops the streaming context
 * and clears compile configurations on the current project's engine, then always finishes the
 * activity.
 */
package com.synerix.android.mvmaker.mveditor.export.template

import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

class ExitExportAction(private val fragment: TemplateCompileFragment) : () -> Unit {
    override fun invoke() {
        val exportingValue = fragment.viewModel.exportingState.value
        if (exportingValue != true) {
            StreamingProjectManager.currentProject?.let { project ->
                project.isEngineReady()?.let {
                    val nvsHolder = project.getEngineHolder()
                    nvsHolder.apply {
                        StreamingContextController.stop()
                        streamingContext.setCompileConfigurations(null)
                    }
                }
            }
        }
        fragment.activity?.finish()
    }
}
