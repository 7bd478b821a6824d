/*
 * Supplies CreationExtras for an activity-scoped view model: the producer's result if there is
 * one, otherwise the host activity's defaults.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal fun Fragment.activityCreationExtras(
    extrasProducer: (() -> CreationExtras?)? = null
): CreationExtras {
    return extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
}
