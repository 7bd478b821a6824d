package com.synerix.android.mvmaker.mveditor.home

import android.content.Context
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.export.ExportParam

/**
 * What the export settings dialog opened from the home screen does when the user exports
 * [project]: ExportParamHandler decides, as the first commit writes it, whether the export needs
 * the pro-feature page first (an unpaid user's project with pro features or a watermark-free
 * export) or starts ExportActivity (HomeFragmentBase.openExport).
 */
open class ExportCompleteCallback(
    val context: Context,
    val project: MediaEditProject,
    val fragment: HomeFragmentBase,
) : (ExportParam) -> Unit {
    override fun invoke(exportParam: ExportParam) =
        ExportParamHandler(context as androidx.fragment.app.FragmentActivity, project, fragment).invoke(exportParam)
}

/** The same callback under the name the Java result callback uses. */
class HomeExportCallback(context: Context, project: MediaEditProject, fragment: HomeFragmentBase) :
    ExportCompleteCallback(context, project, fragment)
