/*
 * Callback that builds an ExportFragment for the project with the "ExportActivity" and "video"
 * labels and a CoverPagerAdapter as its export-start callback, then passes it to p.
 */
package com.synerix.android.mvmaker.mveditor.export

import app.databinding.ExportResultBinding
import com.synerix.android.media.editorbase.meishe.MediaEditProject

class MissingCategoryMessage(
    private val project: MediaEditProject, private val itemBinding: ExportResultBinding,
    private val fragment: CompileProjectFragment
) :
    Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        kotlinx.coroutines.f0_2.p(
            ExportFragment(
                context,
                project,
                "ExportActivity",
                CoverPagerAdapter(project, itemBinding, fragment),
                "video"
            )
        )
    }
}
