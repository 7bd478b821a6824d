package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import functions.Block0
import kotlin.jvm.internal.t_2

class CropRectLogMessage(private val windowScale: t_2, private val rectScale: t_2) : Block0 {
    /**
     * The message is built only when invoked, reading element at that moment.
     */
    override fun invoke() =
        "onRectMoved max windowScale is ${windowScale.element}" + ", rectScale is ${rectScale.element}"
}
