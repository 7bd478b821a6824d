package com.synerix.android.mvmaker.mveditor.edit.stick.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

internal class EmojiLifecycleCollector(
    private val fragment: StickerEmojiFragment
) {
    suspend fun invoke() {
        val lifecycleOwner = fragment.viewLifecycleOwner
        // Collects viewModel3 state only while RESUMED; it is cancelled on pause and restarted on
        // resume.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel3.state.collect(StateCollector(fragment, 6))
        }
    }
}
