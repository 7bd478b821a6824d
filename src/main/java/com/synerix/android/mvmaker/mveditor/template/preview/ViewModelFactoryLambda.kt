/*
 * Returns the host activity's view model factory through AdjustFragmentUtils, passing the fragment
 * and a text naming that expression.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

internal fun Fragment.activityViewModelFactory() =
    AdjustFragmentUtils.requireActivityViewModelFactory(
        this,
        "requireActivity().defaultViewModelProviderFactory"
    )
