/*
 * Supplies values for the music page through instances keyed by an Int type: invoke routes the
 * type to a builder, and the builder switches on the same type to pick the variant. Nothing is
 * cached, so apart from the fixed strings each call builds a new result. The companion pins types
 * 0 to 20 to named instances and wraps some sizes in lambdas.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.lifecycle.p0_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem
import com.vidma.editor.R
import executor.ExecutorFactory
import app.template.AudioCategory
import util.TimelineUtils
import java.util.UUID

// Each instance supplies one value, selected by [type].
class MusicPageDataProvider(val type: Int) : () -> Any {
    /**
     * Types 1 to 3, 6 and 8 to 10 give Strings; 4, 5 and 12 give p0_2; 11 and 13 to 15 give
     * AudioCategoryItem; 16 to 18 and any unlisted type, such as 20, give a size Int.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> AudioPlayer()

            1 -> createId()

            2 -> createId()

            3 -> createId()

            4 -> createLiveData()

            5 -> createLiveData()

            6 -> createId()

            7 -> createTrendingIcons()

            8 -> createId()

            9 -> createId()

            10 -> createId()

            11 -> createAmplifyItem()

            12 -> createLiveData()

            13 -> createAmplifyItem()

            14 -> createAmplifyItem()

            15 -> createAmplifyItem()

            16 -> createSize()

            17 -> createSize()

            18 -> createSize()

            19 -> ExecutorFactory.newExecutor(com.applovin.impl.communicator.a_2(1), "\u200bcom.synerix.android.mvmaker.mveditor.edit.music.HttpCacheDataSourceFactory\$cacheDownloadExecutor\$2")

            else -> createSize()
        }
    }

    /**
     * Types 1 and 2 share one fixed text and 3 has another; any other type, 10 included, gets a
     * new random UUID per call.
     */
    fun createId(): String {
        return when (type) {
            1 -> "stop & release: null"

            2 -> "stop & release: null"

            3 -> "start Exception"

            6 -> UUID.randomUUID().toString()

            8 -> UUID.randomUUID().toString()

            9 -> UUID.randomUUID().toString()

            else -> UUID.randomUUID().toString()
        }
    }

    /**
     * Types 4 and 5 use the no-argument constructor; every other type, 12 included, starts from
     * false.
     */
    fun createLiveData(): p0_2<*> {
        return when (type) {
            4 -> p0_2<Any>()

            5 -> p0_2<Any>()

            else -> p0_2(false)
        }
    }

    private fun createTrendingIcons(): List<Int> {
        return listOf(*arrayOf(
            R.drawable.music_trending_1,
            R.drawable.music_trending_2,
            R.drawable.music_trending_3,
            R.drawable.music_trending_4,
            R.drawable.music_trending_5,
            R.drawable.music_trending_6,
            R.drawable.music_trending_7,
            R.drawable.music_trending_8,
            R.drawable.music_trending_9,
            R.drawable.music_trending_10))
    }

    /**
     * Every variant has code 1022, a new random UUID and five nulls; only the last argument
     * differs: 110 for type 11, 112 for 13, 106 for 14, 109 otherwise.
     */
    fun createAmplifyItem(): AudioCategoryItem {
        return when (type) {
            11 -> AudioCategoryItem(AudioCategory(1022, UUID.randomUUID().toString(), null, null, null, null, null), 110)

            13 -> AudioCategoryItem(AudioCategory(1022, UUID.randomUUID().toString(), null, null, null, null, null), 112)

            14 -> AudioCategoryItem(AudioCategory(1022, UUID.randomUUID().toString(), null, null, null, null, null), 106)

            15 -> AudioCategoryItem(AudioCategory(1022, UUID.randomUUID().toString(), null, null, null, null, null), 109)

            else -> AudioCategoryItem(AudioCategory(1022, UUID.randomUUID().toString(), null, null, null, null, null), 109)
        }
    }

    /**
     * Type 17 gives 2 dp and every other type 1 dp; toInt truncates, so 2.75 becomes 2 and
     * anything below 1.0 becomes 0.
     */
    fun createSize(): Int {
        return when (type) {
            16 -> TimelineUtils.dpToPx(1.0f).toInt()

            17 -> TimelineUtils.dpToPx(2.0f).toInt()

            18 -> TimelineUtils.dpToPx(1.0f).toInt()

            else -> TimelineUtils.dpToPx(1.0f).toInt()
        }
    }

    companion object {
        @JvmField val ROOT_PROVIDER = MusicPageDataProvider(0)
        @JvmField val ERROR_PROVIDER = MusicPageDataProvider(1)
        @JvmField val STOP_ERROR_PROVIDER = MusicPageDataProvider(2)
        @JvmField val START_ERROR_PROVIDER = MusicPageDataProvider(3)
        @JvmField val EMPTY_LIVE_DATA_PROVIDER = MusicPageDataProvider(4)
        @JvmField val LIVE_DATA_PROVIDER = MusicPageDataProvider(5)
        @JvmField val UUID_PROVIDER = MusicPageDataProvider(6)
        @JvmField val TRENDING_IMAGES_PROVIDER = MusicPageDataProvider(7)
        @JvmField val UUID_PROVIDER_L = MusicPageDataProvider(8)
        @JvmField val UUID_PROVIDER_M = MusicPageDataProvider(9)
        @JvmField val UUID_PROVIDER_N = MusicPageDataProvider(10)
        @JvmField val AMPLIFY_ITEM_PROVIDER_O = MusicPageDataProvider(11)
        @JvmField val LIVE_DATA_PROVIDER_P = MusicPageDataProvider(12)
        @JvmField val AMPLIFY_ITEM_PROVIDER_Q = MusicPageDataProvider(13)
        @JvmField val AMPLIFY_ITEM_PROVIDER_R = MusicPageDataProvider(14)
        @JvmField val AMPLIFY_ITEM_PROVIDER_S = MusicPageDataProvider(15)
        @JvmField val SIZE_PROVIDER_T = MusicPageDataProvider(16)
        @JvmField val SIZE_PROVIDER_U = MusicPageDataProvider(17)
        @JvmField val SIZE_PROVIDER_V = MusicPageDataProvider(18)
        /**
         * For type 19, invoke builds a new executor on every call, so two invocations give two
         * executors.
         */
        @JvmField val CACHE_EXECUTOR_PROVIDER = MusicPageDataProvider(19)
        @JvmField val SIZE_PROVIDER_X = MusicPageDataProvider(20)

        /** The names the callers use (the letter after SIZE_PROVIDER_ is the position: W is 19). */
        @JvmField val SIZE_PROVIDER_W = CACHE_EXECUTOR_PROVIDER
        /**
         * Same instance as START_ERROR_PROVIDER, so both yield the "start Exception" text.
         */
        @JvmField val PLAY_ERROR_PROVIDER = START_ERROR_PROVIDER
        /**
         * Goes through type 4, so it returns the no-argument p0_2; the unchecked cast does not
         * fail at runtime because generic type arguments are erased.
         */
        @JvmField val LIVE_DATA_TRUE_PROVIDER: () -> p0_2<Any?> = {
            @Suppress("UNCHECKED_CAST")
            (EMPTY_LIVE_DATA_PROVIDER.createLiveData() as p0_2<Any?>)
        }

        /** Waveform sizes in pixels: gap between bars 1 dp, bar width 2 dp, idle line 1 dp. */
        @JvmField val WAVE_HORIZONTAL_MARGIN: () -> Int = { SIZE_PROVIDER_T.createSize() }
        @JvmField val WAVE_PER_WIDTH: () -> Int = { SIZE_PROVIDER_U.createSize() }
        @JvmField val PLACEHOLDER_WAVE_HEIGHT: () -> Int = { SIZE_PROVIDER_V.createSize() }
        /**
         * Type 20 has no branch of its own, so it falls through to createSize's else and gives 1
         * dp.
         */
        @JvmField val RECORD_WAVE_PER_WIDTH: () -> Int = { SIZE_PROVIDER_X.createSize() }
    }
}
