/*
 * Prepares a template export: the view model prepares the project, two compile keys are removed,
 * the engine's cover result is written to a temp file, and export preparation continues on the
 * main thread.
 */
package com.synerix.android.mvmaker.mveditor.export.template

import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.export.ExportPrepareCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportTaskCoroutine(
    private val project: MediaEditProject,
    private val fragment: TemplateCompileFragment
) : suspend CoroutineScope.() -> Unit {
    /**
     * Lets an instance be passed straight to a coroutine builder as its block; the scope argument
     * is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val vm = fragment.viewModel
        val param = fragment.exportParam

        vm.prepareExport(project, param)
        project.compileConfigurations.apply {
            remove("video encoder name")
            remove("gif stats mode")
        }

        val originProjCover = project.getEngineHolder().getCoverResult()
        val recoverResult =
            originProjCover.createTempFile()
        // When createTempFile returns null the chain stops here and ExportPrepareCoroutine never
        // runs.
        recoverResult?.let {
            withContext(Dispatchers.Main) {
                ExportPrepareCoroutine(project, param, vm, it).invoke(this)
            }
        }
    }
}
