package com.synerix.android.mvmaker.mveditor.export

import com.synerix.android.media.editorbase.meishe.StreamingContextController

/**
 * The confirm action of the "discard" dialog shown when the user leaves a running export: the
 * engine stops compiling and the screen closes.
 */
class ExitCompileAction(private val fragment: CompileProjectFragment) : () -> Unit {
    override fun invoke() {
        StreamingContextController.stopCompile()
        fragment.activity?.finish()
    }
}
