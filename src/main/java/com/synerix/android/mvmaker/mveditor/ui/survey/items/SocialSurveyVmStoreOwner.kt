package com.synerix.android.mvmaker.mveditor.ui.survey.items

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SocialSurveyVmStoreOwner(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    /**
     * The activity's store lets the ViewModel outlive this fragment and be shared.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
