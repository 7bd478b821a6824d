/*
 * Builds an error text naming the image path and style when invoked; null values print as "null".
 */
package com.synerix.android.mvmaker.mveditor.home.ai

class ImageStyleErrorMessage(
    private val imagePath: String?,
    private val style: String?
) : () -> String {
    override fun invoke(): String {
        return "no valid imagePath($imagePath) or style($style)"
    }
}
