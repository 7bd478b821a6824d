package com.synerix.android.mvmaker.mveditor.export.template

class ExportSuspendCoroutine(private val fragment: TemplateCompileFragment) {
    suspend fun run() {
        // A failure is only printed, and exportingState is then left unset.
        try {
            fragment.exportTemplatePackage()
        } catch (t: Throwable) {
            t.printStackTrace()
            return
        }
        fragment.viewModel.exportingState.i(true)
    }
}
