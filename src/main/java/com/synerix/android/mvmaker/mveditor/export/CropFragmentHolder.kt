/*
 * Export-start callback that watermarks the project timeline and shows loading only for non-VIP
 * users. It drops pro export when the reward sanitizing step fails, then starts the export and
 * clears exportReported.
 */
package com.synerix.android.mvmaker.mveditor.export

import androidx.fragment.app.FragmentActivity
import app.editor.util.MediaEditUtils
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper

class CropFragmentHolder(
    private val project: MediaEditProject,
    private val fragment: CompileProjectFragment,
    private val activity: FragmentActivity
) :
    Function1<ExportParam, Unit> {
    override fun invoke(exportParam: ExportParam) {
        WatermarkHelper.addWatermark(project.timeline)
        fragment.exportViewModel.loadingState.value =
            !WatermarkHelper.isVipUser()

        // isProExport is only ever cleared here, never set, so a parameter that arrives non-pro
        // stays non-pro.
        if (!MediaEditUtils.sanitizeProjectForRewards(activity)) {
            exportParam.isProExport = false
        }
        fragment.exportViewModel.startExport(project, exportParam)
        fragment.exportReported = false
    }
}
