/*
 * Supplies CreationExtras for ViewModel creation by returning the host activity's default extras
 * through requireActivity, so it must run while the fragment is attached.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ExperienceDefaultCreationExtras(
    private val fragment: Fragment
) : Function0<CreationExtras> {

    private val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
