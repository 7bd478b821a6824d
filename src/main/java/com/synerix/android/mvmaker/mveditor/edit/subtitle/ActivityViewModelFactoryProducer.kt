/*
 * Returns the host activity's default view model factory; requireActivity throws if the fragment
 * has no activity.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import androidx.fragment.app.Fragment

public class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> Any {
	public override fun invoke(): Any {
		return fragment.requireActivity().defaultViewModelProviderFactory
	}
}
