/*
 * Supplies one of several values chosen by a fixed index: a key string, an app database from
 * MediaRepository, or a new MutableLiveData.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.MutableLiveData
import com.synerix.android.mvmaker.mveditor.data.MediaRepository

class LazyProviderFactory(private val index: Int) : () -> Any?{

        override fun invoke(): Any {
            // Index 0 gives the key string and 1 gives the database. Index 2 and any other index
            // each build a new MutableLiveData on every call.
            return when (index) {
                0 -> "onCompressComplete"
                1 -> {
                val appDatabase1 = MediaRepository.lock

                appDatabase1.getAppDatabase(coil.request.p_2.c())


                }
                2 -> MutableLiveData<Any?>()
                else -> MutableLiveData<Any?>()
            }
        }

        companion object {
            @JvmField val COMPRESS_COMPLETE_KEY: LazyProviderFactory = LazyProviderFactory(0)
            val DATA_SOURCE_PROVIDER: LazyProviderFactory = LazyProviderFactory(1)
            val LIVE_DATA_PROVIDER: LazyProviderFactory = LazyProviderFactory(2)
            val DEFAULT_LIVE_DATA_PROVIDER: LazyProviderFactory = LazyProviderFactory(3)
        }


}
