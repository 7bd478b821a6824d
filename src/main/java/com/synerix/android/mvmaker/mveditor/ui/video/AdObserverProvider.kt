package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.ViewGroup
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.synerix.android.admob.ad.AdmobBaseAd

/**
 * Makes the album screen's banner observer: a loaded banner goes into the screen's ad slot
 * (flAdView), full width and centred; the screen has one slot, so the position is not used.
 */
class AdObserverProvider(private val fragment: LocalAlbumFragment) : () -> Observer<Pair<AdmobBaseAd, Int>> {
    override fun invoke(): Observer<Pair<AdmobBaseAd, Int>> = Observer { (ad, _) ->
        val slot = fragment.binding.flAdView ?: return@Observer
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER_HORIZONTAL
        ad.showBanner(slot, params)
    }
}
