/*
 * Builds the ModeHandleAnimation for the auto-music panel from the owner's activity and its
 * clAutoMusic view.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import com.synerix.android.mvmaker.mveditor.edit.animation.ModeHandleAnimation

internal class AutoMusicAnimationProvider(private val owner: AutoMusicPanelFragment): () -> ModeHandleAnimation {
    override fun invoke(): ModeHandleAnimation {
        return ModeHandleAnimation(owner.requireActivity(), owner.binding.clAutoMusic)
    }
}
