/*
 * Returns the wrapped fragment itself, so it can act as the owner for view model lookups.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import androidx.fragment.app.Fragment

public class FragmentOwnerProducer(private val fragment: Fragment) : () -> Any {
	public override fun invoke(): Any {
		return this.fragment
	}
}
