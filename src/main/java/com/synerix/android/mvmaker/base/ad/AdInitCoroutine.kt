/*
 * Sets up the ad SDKs. A step on Dispatchers.Default runs first. Then the initialising flag is
 * cleared. Only if an activity has started does it store a timestamp, drop applovin when that is
 * disabled, initialise AdManager, reset the timestamp to 0 and load ads.
 */
package com.synerix.android.mvmaker.base.ad

import app.ads.AdManager
import com.synerix.android.mvmaker.base.ad.AdLoader2.adsInitializing
import com.synerix.android.mvmaker.base.ad.AdLoader2.lastLoadTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kvstore.GlideTransformHolder

suspend fun AdLoader2.initAdsCoroutine(adIdsInReverseOrder: MutableSet<String>) {
    withContext(Dispatchers.Default) {
        DynamiteLoadCoroutine(this@initAdsCoroutine)(this)
    }
    adsInitializing = false
    if (ActivityAdCounter.hasStartedActivity()) {
        lastLoadTime = System.currentTimeMillis()
        // If initialize throws, this timestamp stays set, because the reset to 0 is only reached
        // on success.
        GlideTransformHolder.mmkv()?.putLong("ad_initialize_timestamp", System.currentTimeMillis())
        if (AdBypassConfig.applovinDisabled) {
            adIdsInReverseOrder.remove("applovin")
        }
        try {
            AdManager.providers
            AdManager.initialize(
                context,
                adIdsInReverseOrder
            )
            GlideTransformHolder.mmkv()?.putLong("ad_initialize_timestamp", 0L)
            loadAds()
        } catch (throwable: Throwable) {
            // A missing WebView is swallowed and sets adsInitializing back to true. Any other
            // failure is rethrown.
            if (!throwable.message.orEmpty().contains("No WebView installed")) {
                throw throwable
            }
            adsInitializing = true
        }
    }
}

/** The block AdLoader2.initAds launches: initialises the ad SDKs for the given providers. */
class AdInitCoroutine(
    private val adIds: MutableSet<String>,
    private val loader: AdLoader2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loader.initAdsCoroutine(adIds)
}
