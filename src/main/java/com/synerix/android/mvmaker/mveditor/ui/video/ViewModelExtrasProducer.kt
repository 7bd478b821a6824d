/*
 * Supplies view-model creation extras; since extrasProducer is always null, the activity's default
 * creation extras are returned.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(private val thisViewModels : ComponentActivity) : () -> CreationExtras {

		private val extrasProducer : (() -> CreationExtras)? = null

		override fun invoke(): CreationExtras {
			return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
		}


}
