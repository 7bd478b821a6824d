package com.synerix.android.mvmaker.mveditor.edit.stick.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

internal class RecentLifecycleCollector(
    private val fragment: StickerHistoryFragment
) {
    suspend fun invoke() {
        val lifecycleOwner = fragment.viewLifecycleOwner
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Collects viewModel4 state only while RESUMED; it is cancelled on pause and restarted
            // on resume.
            fragment.viewModel4.state.collect(StateCollector(fragment, 7))
        }
    }
}
