/*
 * Builds a new AutoMusicObserver for the given LocalAlbumFragment, passing 2 as its second
 * argument, each time it is invoked.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.edit.music.auto.AutoMusicObserver

class AutoMusicFactoryLambda(private val fragment:LocalAlbumFragment): Function0<AutoMusicObserver> {
    override fun invoke(): AutoMusicObserver {
        val autoMusicObserver = AutoMusicObserver(fragment,2)
        return autoMusicObserver
    }
}
