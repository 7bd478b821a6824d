/*
 * Passes each value the project's stateFlow emits to a StateCollector built with this service and
 * 11.
 */
package com.synerix.android.mvmaker.mveditor.export

import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

public suspend fun ExportService.collectProjectState(project: MediaEditProject) {
  project.stateFlow.collect(StateCollector(this, 11))
}
