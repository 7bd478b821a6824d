/*
 * Builds the log message for a crop region of unusable size, and the text is composed only when
 * invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

internal class CropRegionSizeError(private val region: FloatArray) : Function0<String> {
    override fun invoke(): String {
        return "method->cropBitmapIfNeeded region size is illegal size: ${region.size}"
    }
}
