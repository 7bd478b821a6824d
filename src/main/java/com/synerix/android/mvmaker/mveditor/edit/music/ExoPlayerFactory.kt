/*
 * Creates a player from the listener's context and gives it a DefaultMediaSourceFactory made from
 * the music repository. The listener is then handed to the resulting object.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

internal class ExoPlayerFactory(
    private val listener: PlaybackStateListener,
) : () -> com.google.android.exoplayer2.g0_2 {
    override fun invoke(): com.google.android.exoplayer2.g0_2 {
        return com.google.android.exoplayer2.s_2(listener.context)
            .apply {
                d(com.google.android.exoplayer2.source.DefaultMediaSourceFactory(CacheDataSourceFactory2.getMusicRepository(listener.context)))
            }
            .a().apply {
                l.a(listener)
            }
    }
}
