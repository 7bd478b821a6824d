package com.synerix.android.mvmaker.mveditor.ui.video

import functions.Block0

/** A Kotlin action in the Block0 form the dialog click listeners keep. */
class ActionBlock(private val action: () -> Unit) : Block0 {
    override fun invoke(): Any? {
        action()
        return Unit
    }
}
