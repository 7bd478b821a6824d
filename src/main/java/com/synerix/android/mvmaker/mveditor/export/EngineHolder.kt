/*
 * Export-start callback that sets the result footer like the cover variant, watermarks the
 * timeline and starts the export. Then, if a reward allows exporting without a watermark, it
 * consumes one "watermark" reward.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.view.Gravity
import app.databinding.ExportResultBinding
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper
import com.vidma.editor.R

class EngineHolder(
    private val project: MediaEditProject, private val itemBinding: ExportResultBinding,
    private val fragment: CompileProjectFragment
) :
    Function1<ExportParam, Unit> {
    override fun invoke(exportParam: ExportParam) {
        itemBinding.footerText.gravity = Gravity.START
        itemBinding.footerText.hint =
            fragment.resources.getString(R.string.exporting, 100)
        WatermarkHelper.addWatermark(project.timeline)
        fragment.exportViewModel.startExport(project, exportParam)
        fragment.exportReported = false

        // The reward is consumed after startExport is called, so consumption does not wait on the
        // export's outcome.
        if (RewardPrefs.canExportWithoutWatermark(true)) {
            RewardPrefs.consumeReward("watermark")
        }
    }
}
