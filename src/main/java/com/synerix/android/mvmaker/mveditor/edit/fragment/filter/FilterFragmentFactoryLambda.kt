/*
 * Builds a fresh FilterPanelFragment wired to the host's tabAdapter and resultListener, with the
 * host's mediaInfo under "data" and its isMultiple flag as arguments.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import android.os.Bundle

class FilterFragmentFactoryLambda(private val fragment: FilterAdjustFragment) :
    Function0<FilterPanelFragment> {
    override fun invoke(): FilterPanelFragment {
        return FilterPanelFragment().apply {
            changeListener = this@FilterFragmentFactoryLambda.fragment.tabAdapter
            onChange = this@FilterFragmentFactoryLambda.fragment.resultListener
            val bundle = Bundle()
            bundle.putSerializable("data", this@FilterFragmentFactoryLambda.fragment.mediaInfo)
            bundle.putBoolean("isMultiple", this@FilterFragmentFactoryLambda.fragment.isMultiple)
            // Set before the fragment is added, as setArguments throws after its state is saved.
            this.setArguments(bundle)
        }
    }
}
