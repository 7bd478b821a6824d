/*
 * Each invocation builds a new MeiSheVideoCompiler for the project with a newly constructed
 * CompilerOptions.
 */
package com.synerix.android.media.editorbase.meishe

import app.util2.AppHelper as CompilerOptions

class CompileCoordinatorFactory(
    private val project: MediaEditProject
): Function0<MeiSheVideoCompiler>{
    override fun invoke(): MeiSheVideoCompiler {
        return MeiSheVideoCompiler(project, CompilerOptions())
    }

}
