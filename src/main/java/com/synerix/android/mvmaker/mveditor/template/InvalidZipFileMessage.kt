/*
 * Builds, on call, a message naming an invalid zip file; a null path prints as "null".
 */
package com.synerix.android.mvmaker.mveditor.template

class InvalidZipFileMessage(private val file: String?) : () -> String {

    override fun invoke(): String {
        return "zipFile: $file is invalid"
    }
}
