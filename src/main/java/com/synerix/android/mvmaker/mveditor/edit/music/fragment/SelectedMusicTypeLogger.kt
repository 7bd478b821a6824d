/*
 * Writes the category key under type, read when the bundle is filled rather than when the logger
 * is made.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle

internal class SelectedMusicTypeLogger(private val owner: SoundListFragment) : Function1<Bundle, kotlin.Unit> {
    public override fun invoke(bundle: Bundle) {
        bundle.putString("type", owner.category?.categoryKey)
    }
}
