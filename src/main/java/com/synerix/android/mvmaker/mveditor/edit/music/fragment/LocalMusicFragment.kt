/*
 * A base fragment that gives subclasses two view models scoped to the host activity, so that pages
 * of that activity asking for the same class get the same instance. Each one is built lazily on
 * first read from three producers: the activity's view model store, its default creation extras
 * and its default factory.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2
import app.util.CommonUtils

open class LocalMusicFragment : Fragment() {

    /**
     * Lazy: the extras producer calls requireActivity, so the first read must come after the
     * fragment is attached.
     */
    val musicViewModel: MusicViewModel by CommonUtils.createViewModelLazy(
        this,
        MusicViewModel::class,
        { AdjustFragmentUtils.getActivityViewModelStore(this, "requireActivity().viewModelStore") },
        { requireActivity().getDefaultViewModelCreationExtras() },
        { AdjustFragmentUtils.getDefaultFactory(this, "requireActivity().defaultViewModelProviderFactory") })
    
    /**
     * This is built the same way as musicViewModel but from a separate class, so the two keep
     * separate state.
     */
    val localMusicViewModel: MusicViewModel2 by CommonUtils.createViewModelLazy(
        this,
        MusicViewModel2::class,
        { AdjustFragmentUtils.getActivityViewModelStore(this, "requireActivity().viewModelStore") },
        { requireActivity().getDefaultViewModelCreationExtras() },
        { AdjustFragmentUtils.getDefaultFactory(this, "requireActivity().defaultViewModelProviderFactory") })

    /** The player's view model (shared by the activity's pages) under the name some pages read. */
    val sharedViewModel: MusicViewModel get() = musicViewModel
}
