package com.synerix.android.mvmaker.mveditor.edit.music

import android.content.Context

/**
 * The shared cached data source factory as the home screen's player asks for it: the one
 * CacheDataSourceFactory2 of the process.
 */
object MusicDataSourceFactory {
    @JvmStatic
    fun getInstance(context: Context): CacheDataSourceFactory2 = CacheDataSourceFactory2.getInstance(context)
}
