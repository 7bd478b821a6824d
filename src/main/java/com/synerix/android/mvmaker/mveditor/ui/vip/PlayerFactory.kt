/*
 * Creates the player object for the owning fragment: it makes a builder from the fragment's
 * context, passes it the main looper, 1000L and the shared DefaultBandwidthMeter, then returns the
 * builder's a() result.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip

import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.t_2
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

class PlayerFactory(private val owner: IntroduceFragmentV2) : () -> Any {
    override fun invoke(): t_2 {
        val fragment: Fragment = owner
        // requireContext throws when the fragment is detached, so invoke only while attached.
        val bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(fragment.requireContext())
        val builder = s_2(fragment.requireContext())
        builder.c(Looper.getMainLooper())
        builder.b(1000L)
        builder.d(bandwidthMeter)
        return builder.a()
    }
}
