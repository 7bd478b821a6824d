package com.synerix.android.mvmaker.mveditor.template.swap

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The swap dialog's observer of the template categories (TemplateCategoryListObserver builds the tabs). */
typealias OnTemplateListChanged = TemplateCategoryListObserver

/**
 * The swap dialog's observer of a chosen template's loading: true (a download has started) opens
 * the download dialog, which follows resultLiveData and closes itself when the download ends.
 */
class OnProgressChanged(private val fragment: TemplateBottomFragment) : (Boolean?) -> Unit {
    override fun invoke(inProgress: Boolean?) {
        if (inProgress == true) {
            fragment.lifecycleScope.launch { showDownloadDialogCoroutine(fragment) }
        }
    }
}
