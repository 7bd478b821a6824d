/*
 * Produces a configured object that combines the factory's cache space with a DefaultDataSource
 * upstream. The upstream is built for the app context around the OkHttpClient held by
 * ResDownloader.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.download.ResDownloader
import com.google.android.exoplayer2.upstream.DefaultDataSource

internal class HttpDataSourceFactoryProvider(
    private val factory: CacheDataSourceFactory2
) : () -> qa.c_2 {
    override fun invoke(): qa.c_2 {
        val dataSourceFactory = DefaultDataSource.Factory(
            factory.appContext,
            g9.b_2(ResDownloader.marketCollection.value as okhttp3.OkHttpClient)
        )
        val cache = factory.cacheSpace.value
        return qa.c_2().apply {
            a = cache
            c = dataSourceFactory
            d = 2
        }
    }
}
