/*
 * Returns the host activity's view model store through AdjustFragmentUtils, so view models are
 * shared with the activity.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

internal fun Fragment.activityViewModelStore() =
    AdjustFragmentUtils.requireActivityViewModelStore(this, "requireActivity().viewModelStore")
