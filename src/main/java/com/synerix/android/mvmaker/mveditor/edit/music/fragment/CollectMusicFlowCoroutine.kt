/*
 * Feeds the music view model's UI events into a StateCollector bound to this fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

suspend fun SoundListFragment.collectMusicFlow() {
    musicViewModel.uiEvents.flow.collect(
        StateCollector(this, 1)
    )
}
