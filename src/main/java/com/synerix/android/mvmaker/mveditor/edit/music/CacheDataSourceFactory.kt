/*
 * Builds a data source on each call by pairing the music repository's cache space with an HTTP
 * upstream factory, then creating the source from them.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.mvmaker.mveditor.App
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

internal class CacheDataSourceFactory(
    private val videoPreCacher: VideoPreCacher
) : () -> qa.d_2 {
    override fun invoke(): qa.d_2 {
        val repository = CacheDataSourceFactory2.getMusicRepository(App.getApp())
        val upstreamFactory = DefaultHttpDataSource.Factory()
        // DefaultHttpDataSource rejects redirects that switch between http and https unless this
        // is enabled.
        upstreamFactory.setAllowCrossProtocolRedirects(true)
        val factory = qa.c_2()
        factory.a = repository.cacheSpace.value
        factory.c = upstreamFactory
        return factory.createDataSource()
    }
}
