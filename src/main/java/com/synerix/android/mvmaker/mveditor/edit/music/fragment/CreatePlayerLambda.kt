/*
 * Builds a new AudioFileChecker from the search fragment's context on each call; requireContext
 * throws when the fragment is not attached.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.mvmaker.mveditor.edit.music.AudioFileChecker

class CreatePlayerLambda(private val fragment: SearchMusicFragment) : () -> AudioFileChecker {
    override fun invoke(): AudioFileChecker {
        return AudioFileChecker(
            fragment.requireContext()
        )
    }
}
