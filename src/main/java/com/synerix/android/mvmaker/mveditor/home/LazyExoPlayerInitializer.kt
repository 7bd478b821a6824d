/*
 * Returns the player cached on the home view model. On the first call it builds one from a builder
 * given a cached music source factory and the main looper, then stores it.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Looper
import coil.request.p_2
import com.synerix.android.mvmaker.mveditor.edit.music.MusicDataSourceFactory
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.t_2
import media.CachedSourceFactory

class LazyExoPlayerInitializer(private val owner: HomeViewModel) : Function0<t_2> {
    override fun invoke(): t_2 {
        // The builder runs only while the field is null, and also writes the new player back, so
        // later calls reuse it.
        return owner.player ?: run {
            val sourceFactory = CachedSourceFactory(MusicDataSourceFactory.getInstance(p_2.c()))
            s_2(p_2.c())
                .apply {
                    b(1000L)
                    c(Looper.getMainLooper())
                    d(sourceFactory)
                }
                .a().also {
                    owner.player = it
                }
        }
    }
}
