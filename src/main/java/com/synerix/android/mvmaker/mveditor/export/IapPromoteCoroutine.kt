/*
 * Shows the export promotion when a preference flag allows it, with separate keys for slideshow
 * and non-slideshow exports; both flags count as true when unset.
 */
package com.synerix.android.mvmaker.mveditor.export

import com.synerix.android.mvmaker.base.AppPrefs
import kotlinx.coroutines.CoroutineScope

final class IapPromoteCoroutine(val fragment: CompileProjectFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val projectKey = "trigger_iap_promote_export_project"
        val templateKey = "trigger_iap_promote_export_template"
        if (!fragment.isSlideshow) {
            if (AppPrefs.getPrefs().getBoolean(projectKey, true)) {
                CompileProjectFragment.showExportPromo(fragment)
                // Returning here ensures at most one promo call per invocation.
                return
            }
        }
        // For a non-slideshow export whose flag is false this check also fails, so nothing is
        // shown.
        if (fragment.isSlideshow) {
            if (AppPrefs.getPrefs().getBoolean(templateKey, true)) {
                CompileProjectFragment.showExportPromo(fragment)
            }
        }
    }
}
