/*
 * Starts a video export from home for a project: no activity or no project ends it silently, no
 * clips or only placeholder clips show a toast, and otherwise an ExportFragment in video mode with
 * an ExportCompleteCallback is passed to f0_2.p.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.widget.Toast
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.export.ExportFragment
import com.vidma.editor.R

class ExportClipHandler(
    private val fragment: BaseHomeFragment
) : (MediaEditProject?) -> Unit {
    
    override fun invoke(project: MediaEditProject?) {
        // A fragment with no activity returns here before the project is checked.
        val context = fragment.activity ?: return
        project ?: return
        // 兜底检查，不存在有效视频不进行导出
        if (project.mediaInfos.isEmpty() || project.mediaInfos.all { it.placeholder }) {
            Toast.makeText(context, R.string.vidma_no_valid_media_clip, Toast.LENGTH_SHORT).show()
        } else {
            val activity = fragment.activity ?: return
            kotlinx.coroutines.f0_2.p(
                ExportFragment(
                    context = activity,
                    editProject = project,
                    from = "home",
                    startExportAction = ExportCompleteCallback(
                        context = activity,
                        project = project,
                        fragment = fragment
                    ),
                    exportMode = "video"
                )
            )
        }
    }
    
}
