package com.synerix.android.mvmaker.mveditor.export.template

class ExportSuspendCoroutine(private val fragment: TemplateCompileFragment) {
    suspend fun run() {
        // A failure is only printed. exportingState is still set to true afterwards.
        try {
            fragment.exportTemplatePackage()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        fragment.viewModel.exportingState.i(true)
    }
}
