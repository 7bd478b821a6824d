/*
 * Supplies the view model store of the activity that hosts the given fragment.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.fragment.app.Fragment

class ActivityViewModelStoreProvider(private val thisActivityViewModels: Fragment) : Function0<Any> {
    override fun invoke() = thisActivityViewModels.requireActivity().viewModelStore
}
