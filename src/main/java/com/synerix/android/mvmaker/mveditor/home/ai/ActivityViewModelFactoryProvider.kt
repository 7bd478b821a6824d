/*
 * Supplies a ViewModelProvider.Factory lazily: each call asks the fragment's host activity for its
 * default factory, so the fragment must already be attached to an activity.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val requireActivity = fragment.requireActivity()
        return requireActivity.defaultViewModelProviderFactory
    }
}
