/*
 * Supplies CreationExtras for building a view model. It asks extrasProducer first and falls back
 * to the host activity's default extras when that yields nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityExtrasProducer(private val fragment: Fragment) : () -> Any {
	private final var extrasProducer: (() -> CreationExtras?)? = null

	public override fun invoke(): Any {
		val factoryPromise = this.extrasProducer
		val result = if (factoryPromise != null) factoryPromise.invoke() else null
		return result ?: this.fragment.requireActivity().defaultViewModelCreationExtras
	}
}
