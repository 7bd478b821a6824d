package com.synerix.android.mvmaker.mveditor.export

/**
 * OK on the tip after repeated unexpected export failures ("Please try again"): opens the export
 * settings again ([CompileProjectFragment.showExportDialog]).
 */
class UnexpectedTipsAction(private val fragment: CompileProjectFragment) : () -> Unit {
    override fun invoke() {
        fragment.showExportDialog()
    }
}
