package com.synerix.android.mvmaker.mveditor.iap.ui

import android.os.Looper
import android.util.Log
import coil.request.p_2
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.s_2

/**
 * Makes the paywalls' banner video players: an ExoPlayer on the application context, bound to
 * the main looper (so it is used from the main thread), releasing within a second.
 */
object AppPlayerManager {
    @JvmStatic
    fun create(tag: String): g0_2 {
        Log.v("AppPlayerManager", "creating player for $tag")
        val builder = s_2(p_2.c())
        builder.c(Looper.getMainLooper())
        builder.b(1000L)
        return builder.a()
    }
}
