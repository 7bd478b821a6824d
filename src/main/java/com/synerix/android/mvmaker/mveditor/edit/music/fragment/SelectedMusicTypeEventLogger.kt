/*
 * Puts the owner's current category key into an event bundle under type; if the category is null,
 * a null value is stored.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle

internal class SelectedMusicTypeEventLogger(private val owner: SoundListFragment) : Function1<Bundle, kotlin.Unit> {
    public override fun invoke(bundle: Bundle) {
        bundle.putString("type", owner.category?.categoryKey)
    }
}
