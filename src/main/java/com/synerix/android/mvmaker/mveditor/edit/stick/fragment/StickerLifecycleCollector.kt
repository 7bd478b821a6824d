package com.synerix.android.mvmaker.mveditor.edit.stick.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

internal class StickerLifecycleCollector(
    private val fragment: StickerCustomFragment
) {
    suspend fun invoke() {
        val lifecycleOwner = fragment.viewLifecycleOwner
        // Collects only while the view is RESUMED; it is cancelled on pause and restarted on
        // resume.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel2.state.collect(StateCollector(fragment, 5))
        }
    }
}
