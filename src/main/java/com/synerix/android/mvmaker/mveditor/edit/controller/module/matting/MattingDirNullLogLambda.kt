/*
 * Returns a fixed log message for the case where the matting directory is null.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module.matting

object MattingDirNullLogLambda : Function0<String> {
    override fun invoke(): String {
        return "method->handleVideoMatting mattingDir is null"
    }
}
