/*
 * Each invocation builds a new CompressUiState from the compiler's app context, with the fixed key
 * "compiling_files" and both boolean flags false.
 */
package com.synerix.android.media.editorbase.meishe

import compress.CompressUiState

class CompileFilesCacheFactory(
    private val compiler: MeiSheVideoCompiler
) : () -> CompressUiState {
    override fun invoke(): CompressUiState {
        return CompressUiState(
            compiler.appContext,
            "compiling_files",
            false,
            false
        )
    }
}
