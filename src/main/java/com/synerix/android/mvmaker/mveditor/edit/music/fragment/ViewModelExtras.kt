package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

/** The owner's default creation extras, in the getter form the music pages call. */
internal fun HasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras(): CreationExtras =
    defaultViewModelCreationExtras
