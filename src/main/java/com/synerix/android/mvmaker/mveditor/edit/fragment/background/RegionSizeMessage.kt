/*
 * Builds, only when invoked, a message reporting an illegal region array size.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

class RegionSizeMessage(private val region: FloatArray) : () -> String {

    override fun invoke(): String {
        return "method->refreshFrame region size is illegal size: ${region.size}"
    }
}
