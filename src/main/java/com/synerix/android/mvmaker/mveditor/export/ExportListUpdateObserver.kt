/*
 * Appends items from an updated list to the fragment only while the export view model reports an
 * export in progress; other updates are dropped.
 */
package com.synerix.android.mvmaker.mveditor.export

final class ExportListUpdateObserver(val fragment: CompileProjectFragment) :
    (List<*>) -> Unit {
    override fun invoke(items: List<*>) {
        if (fragment.exportViewModel.isExporting) {
            CompileProjectFragment.appendItems(fragment, items)
        }
    }
}
