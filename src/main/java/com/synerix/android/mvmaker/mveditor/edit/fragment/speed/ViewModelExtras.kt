package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

/** The owner's default creation extras, in the getter form ActivityViewModelExtrasProducer calls. */
internal fun HasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras(): CreationExtras =
    defaultViewModelCreationExtras
