/*
 * On each emission, appends the project view model's current template list to the fragment.
 */
package com.synerix.android.mvmaker.mveditor.export

import kotlin.jvm.internal.Lambda

class ExportListObserverLambda(private val fragment: CompileProjectFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    public override fun invoke(value: Any?) {
            val isVisible = value as Boolean
            isVisible.let {
                // A null or non-List value is skipped; the emitted value must be a Boolean, or the
                // cast throws.
                val itemList = fragment.projectViewModel.templateList.value as? List<*>
                itemList?.let {
                    fragment.appendItems(itemList)
                }
            }
    }
}
