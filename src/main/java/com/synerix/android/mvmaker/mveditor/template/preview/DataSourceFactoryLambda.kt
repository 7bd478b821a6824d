/*
 * Builds the share sheet's data source from a factory given the shared media cache and an HTTP
 * source factory.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import com.synerix.android.mvmaker.mveditor.edit.music.MediaCacheProvider
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

internal fun ShareBottomFragment.createCacheDataSource() = run {
    val cacheProvider = MediaCacheProvider.getInstance(coil.request.p_2.c())
    val upstreamFactory = DefaultHttpDataSource.Factory()
    // Allows redirects between http and https, which the default HTTP factory refuses.
    upstreamFactory.setAllowCrossProtocolRedirects(true)
    val cacheFactory = qa.c_2()
    cacheFactory.a = cacheProvider.cache
    cacheFactory.c = upstreamFactory
    cacheFactory.createDataSource()
}

/** The share sheet's lazy cache source: a data source over the player cache (createCacheDataSource). */
internal class DataSourceFactoryLambda(private val fragment: ShareBottomFragment) : () -> qa.d_2 {
    /**
     * A new data source is built on each call.
     */
    override fun invoke(): qa.d_2 = fragment.createCacheDataSource()
}
