/*
 * Builds a log message from the windowScale and rectScale refs, read at each invocation so later
 * changes show up.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import functions.Block0
import kotlin.jvm.internal.Ref

class CropRectLogMessage(private val windowScale: Ref.FloatRef, private val rectScale: Ref.FloatRef) : Block0 {
    override fun invoke() =
        "onRectMoved max windowScale is ${windowScale.element}" + ", rectScale is ${rectScale.element}"
}
