/*
 * Supplies the ViewModel factory by returning the host activity's default provider factory;
 * requireActivity throws if the fragment is not attached when this is invoked.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ExperienceDefaultViewModelCreationExtras(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
