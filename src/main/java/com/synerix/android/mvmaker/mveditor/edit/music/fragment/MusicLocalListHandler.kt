/*
 * Submits a loaded music list to the adapter with a deferred action that holds the owner and the
 * list, then hides the loading view.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

public class MusicLocalListHandler(private val owner: AlbumLoadTask) : Function1<List<Any?>, kotlin.Unit> {
    public override fun invoke(musicList: List<Any?>) {
        owner.adapter?.submitList(musicList, com.applovin.impl.sdk.DeferredAction(16, owner, musicList))
        owner.binding.loading.setVisibility(8)
    }
}
