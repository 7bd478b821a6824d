/*
 * Builds a message string naming the animation directory path that was not found.
 */
package com.synerix.android.media.editorbase

class InstallVideoAnimationDirMissing(private val dirPath: String) :
    () -> String {
    override fun invoke() =
        "method->installVideoAnimation dirFile not exist path: $dirPath"
}
