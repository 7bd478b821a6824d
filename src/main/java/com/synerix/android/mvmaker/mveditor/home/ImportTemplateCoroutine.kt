/*
 * Imports a template from a content URI by copying its bytes into a temporary zip file, which is
 * created in the externalCacheDir of p_2.c(). The file is then unzipped with TemplateImportUtil,
 * and that call's result is returned. The temporary file is deleted in finally, whether the import
 * returns or throws.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil
import java.io.File
import java.io.FileOutputStream

suspend fun importTemplateCoroutine (
    activity: FragmentActivity,
    uri: Uri,
    viewModel: HomeFragmentBase,
    id: String
): Any? {
    val cacheFile = File.createTempFile(
        "template",
        ".zip",
        coil.request.p_2.c().externalCacheDir
    )
    try {
        // Copy the picked file into a temporary zip before importing it
        activity.contentResolver.openInputStream(uri).use { inputStream ->
            FileOutputStream(cacheFile).use { outputStream -> inputStream?.copyTo(outputStream) }
        }
        // The third argument is true only when the view model is not in its pending state.
        return TemplateImportUtil.unzipTemplate(
            cacheFile.canonicalPath,
            id,
            !viewModel.isPendingState
        )
    } finally {
        cacheFile.delete()
    }
}
