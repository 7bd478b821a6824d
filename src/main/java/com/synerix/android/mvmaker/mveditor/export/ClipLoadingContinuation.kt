/*
 * Handles leaving the export screen. It reports the back action, then stops the export unless
 * exportingState is true. Stopping reports the cancel with a formatted remaining-time estimate,
 * logs the export task's state and source names, and halts the engine's compile. The activity is
 * finished in every case.
 */
package com.synerix.android.mvmaker.mveditor.export

import app.report.ErrorReporter
import app.result.Default
import app.result.Error
import app.result.Failed
import app.result.Loading
import app.result.Success
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

class ClipLoadingContinuation(
    private val fragment: CompileProjectFragment
) :
    Function0<Unit> {
    override fun invoke() {
        fragment.reporter.onExportBack()
        // The cancel path also runs when exportingState is null, not only false.
        if (fragment.exportViewModel.exportingState.value != true) {
            fragment.reporter.onExportCancel(fragment.projectType)
            val formatDurationRange =
                CompileProjectFragment.formatDurationRange(fragment.estimateRemainingTime(fragment.compileStatus))
            fragment.reporter.onExportCancelTimeRemain(
               fragment.projectType, formatDurationRange
            )
            val project = StreamingProjectManager.currentProject
            if (project != null) {
                val taskState =
                    when (val task = fragment.exportTask) {
                        is Success -> {
                            "Success"
                        }

                        is Error -> {
                            "Error"
                        }

                        is Loading -> {
                            // A loading task is logged by its progress value instead of a fixed
                            // label.
                            task.progress.toString()
                        }

                        is Failed -> {
                            "Failed"
                        }

                        // Default is matched as a single instance; any result type not matched
                        // above is logged as "Initializing".
                        Default.INSTANCE -> {
                            "Default"
                        }

                        else -> {
                            "Initializing"
                        }
                    }

                ErrorReporter.report(
                    "NvsLog",
                    "stopCompile, flowResult: $taskState, export sources: ${project.mediaInfos.map { it.name }}"
                )
                // Compile is stopped only when checkEnabled returns non-null, and its
                // configurations are cleared right after stopping.
                if (project.checkEnabled() != null) {
                    val engine = project.engineHolder
                    StreamingContextController.stopCompile()
                    engine.streamingContext.setCompileConfigurations(null)
                }
            }
        }

        // Also reached when there is no current project or exporting is true, so the screen always
        // closes.
        fragment.activity?.finish()
    }
}
