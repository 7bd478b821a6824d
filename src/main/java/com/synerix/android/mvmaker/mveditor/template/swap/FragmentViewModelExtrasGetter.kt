/*
 * Supplies ViewModel creation extras tied to the fragment's hosting activity, in a form that can
 * be passed as a lazy producer.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelExtrasGetter(
    private val innerFragment: Fragment
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * Returns the producer's result when it yields non-null, otherwise the activity's default
     * extras; requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val value = producer.invoke()
            if (value != null) {
                return value
            }
        }
        return innerFragment.requireActivity().defaultViewModelCreationExtras
    }
}
