package com.synerix.android.mvmaker.mveditor.export

import app.databinding.ExportResultBinding
import com.synerix.android.media.editorbase.meishe.MediaEditProject

/**
 * OK on the export-limit tip (the video is too large for this device): opens the export settings
 * again for [project], so that a lower resolution can be chosen; the chosen settings start the
 * export on the result card ([EngineHolder]).
 */
class ExportLimitTipsAction(
    private val project: MediaEditProject,
    private val itemBinding: ExportResultBinding,
    private val fragment: CompileProjectFragment
) : () -> Unit {
    override fun invoke() {
        kotlinx.coroutines.f0_2.p(
            ExportFragment(
                fragment.requireContext(),
                project,
                "ExportActivity",
                EngineHolder(project, itemBinding, fragment),
                "video"
            )
        )
    }
}
