/*
 * Recursively deletes the compiler's cover-result directory, if one is set.
 */
package com.synerix.android.media.editorbase.meishe

suspend fun deleteCompileFile(compiler: MeiSheVideoCompiler) {
    compiler.getCoverResult().directory?.let {
        it.deleteRecursively()
    }
}
