package com.synerix.android.mvmaker.mveditor.export

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import app.databinding.ExportResultBinding

public suspend fun CompileProjectFragment.collectProjectWhenStarted(project: MediaEditProject, adapter: ExportAdapter, itemBinding: ExportResultBinding) {
  // Collection is cancelled when the lifecycle drops below STARTED and restarts when it returns.
  lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    project.stateFlow.collect(TaskResultCollector(0, this@collectProjectWhenStarted, adapter, itemBinding))
  }
}

/**
 * The block ExportAdapter launches for the result card (in the fragment's lifecycleScope):
 * collects the project's export states into the card while the fragment is started. The last
 * argument is the compiled coroutine's continuation slot, always null here.
 */
class LifecycleProjectCollector(
    private val project: MediaEditProject,
    private val itemBinding: ExportResultBinding,
    private val adapter: ExportAdapter,
    private val fragment: CompileProjectFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.collectProjectWhenStarted(project, adapter, itemBinding)
    }
}
