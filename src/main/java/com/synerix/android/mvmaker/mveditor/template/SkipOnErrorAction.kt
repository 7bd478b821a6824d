package com.synerix.android.mvmaker.mveditor.template

import java.io.File
import java.io.IOException

/** copyRecursively's error handler for template files: a file that can't be copied is skipped. */
object SkipOnErrorAction : (File, IOException) -> OnErrorAction {
    override fun invoke(file: File, e: IOException): OnErrorAction = OnErrorAction.SKIP
}
