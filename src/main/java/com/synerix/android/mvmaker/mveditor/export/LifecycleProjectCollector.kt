package com.synerix.android.mvmaker.mveditor.export

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import app.databinding.ExportResultBinding

public suspend fun CompileProjectFragment.collectProjectWhenStarted(project: MediaEditProject, adapter: ExportAdapter, itemBinding: ExportResultBinding) {
  // Collection is cancelled when the lifecycle drops below STARTED and restarts when it returns.
  lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    project.stateFlow.collect(ExportStateCollector(0, this@collectProjectWhenStarted, adapter, itemBinding))
  }
}
