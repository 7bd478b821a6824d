/*
 * Export-start callback that left-aligns the result footer and shows the exporting hint formatted
 * with 100. It then starts the view model's export for the captured project and parameters and
 * clears exportReported so the new export can be reported.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.view.Gravity
import app.databinding.ExportResultBinding
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.vidma.editor.R

class CoverPagerAdapter(
    private val project: MediaEditProject, private val itemBinding: ExportResultBinding,
    private val fragment: CompileProjectFragment
) :
    Function1<ExportParam, Unit> {
    override fun invoke(exportParam: ExportParam) {
        itemBinding.footerText.gravity = Gravity.START
        itemBinding.footerText.hint =
            fragment.resources.getString(R.string.exporting, 100)
        fragment.exportViewModel.startExport(project, exportParam)
        fragment.exportReported = false
    }

}
