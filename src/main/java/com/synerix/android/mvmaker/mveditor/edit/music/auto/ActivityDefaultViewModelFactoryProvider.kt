/*
 * Gives a fragment the host activity's default ViewModel factory. requireActivity throws if the
 * fragment is not attached.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultViewModelFactoryProvider(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.run { requireActivity().defaultViewModelProviderFactory }
    }
}
