/*
 * Builds the insert-clip failure message by appending the compiler's media file path.
 */
package com.synerix.android.mvmaker.mveditor.export.template

class InsertClipErrorMessage(private val compiler: GifClipCompiler) : () -> String {
    override fun invoke(): String {
        return "insertClip failed: " + compiler.mediaInfo.validFilePath
    }
}
