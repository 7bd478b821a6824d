package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<Any> {

    override fun invoke(): Any {
        // Nothing is cached here; each invoke asks AdjustFragmentUtils for a factory again.
        return AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
