package com.synerix.android.mvmaker.mveditor.home

import android.content.Context
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.export.ExportParam

/**
 * What the export settings dialog opened from the home screen does when the user exports
 * [project]: the settings are kept on the fragment and ExportActivity starts with them
 * (HomeFragmentBase.openExport).
 */
open class ExportCompleteCallback(
    val context: Context,
    val project: MediaEditProject,
    val fragment: HomeFragmentBase,
) : (ExportParam) -> Unit {
    override fun invoke(exportParam: ExportParam) {
        fragment.exportParams = exportParam
        fragment.openExport(exportParam)
    }
}

/** The same callback under the name the Java result callback uses. */
class HomeExportCallback(context: Context, project: MediaEditProject, fragment: HomeFragmentBase) :
    ExportCompleteCallback(context, project, fragment)
