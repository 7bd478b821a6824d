/*
 * Waits for the matting loading step, then passes true to loadFinished.
 */
package com.synerix.android.mvmaker.mveditor.template

suspend fun TemplateEditViewController.loadTemplate() {
    showMattingLoadingAndWait()
    templateViewModel.loadFinished.i(true)
}
