package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

/**
 * The filter panel's "apply to all" tap (the expand view's listener kind 6 runs it as a block):
 * the selected filter goes out as FilterParams through the panel's onChange (SelectedFilterAction).
 */
class ApplyAllClickCallback(private val fragment: FilterPanelFragment) : functions.Block0 {
    override fun invoke(): Any {
        SelectedFilterAction(fragment).invoke()
        return Unit
    }
}
