/*
 * Builds, on demand, the log text for a mask type id that has no matching mask data.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask

internal class MissingMaskTypeMessage(private val maskTypeId: Int) : Function0<String> {
    override fun invoke(): String =
        "method->initSelectedMaskType no such maskData maskTypeId: $maskTypeId"
}
