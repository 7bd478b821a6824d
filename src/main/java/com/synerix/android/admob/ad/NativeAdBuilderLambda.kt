/*
 * Each call builds a new AdLoader for the wrapper's context and unit id. Loaded native ads go to
 * NativeAdEventListener, and other events go to AdListenerDispatcher with flag 1.
 */
package com.synerix.android.admob.ad

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.vidma.editor.R

class NativeAdBuilderLambda(private val wrapper: NativeAdWrapper) : () -> AdLoader {

    override fun invoke(): AdLoader {
        return AdLoader.Builder(
            wrapper.appContext,
            wrapper.adUnitId
        )
            .forNativeAd(NativeAdEventListener(wrapper))
            .withAdListener(AdListenerDispatcher(wrapper, 1))
            .withNativeAdOptions(
                if (wrapper.appContext.resources.getBoolean(R.bool.ad_is_rtl)) {
                    NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                        .build()
                } else {
                    NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                }
            )
            .build()
    }
}
