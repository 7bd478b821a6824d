/*
 * Error handler in the shape of an onError callback for a recursive file copy: it logs the
 * IOException and returns TERMINATE.
 */
package com.synerix.android.mvmaker.mveditor.template

import app.util.CommonUtils
import java.io.File
import java.io.IOException

object ExportErrorHandler : (File, IOException) -> OnErrorAction {
    override fun invoke(file: File, exception: IOException): OnErrorAction {
        CommonUtils.logError("TemplateExporter") { "copyRecursively exception=$exception" }
        // Terminating stops the whole copy at the first failing file instead of skipping it.
        return OnErrorAction.TERMINATE
    }

}
