/*
 * Produces a view model factory on demand: it passes the fragment and a text label for the
 * activity's default factory to AdjustFragmentUtils.getDefaultFactory and returns that result
 * unchanged.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryProducer(private val fragment: Fragment) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val defaultFactory = AdjustFragmentUtils.getDefaultFactory(
            fragment, "requireActivity().defaultViewModelProviderFactory"
        )
        return defaultFactory
    }
}
