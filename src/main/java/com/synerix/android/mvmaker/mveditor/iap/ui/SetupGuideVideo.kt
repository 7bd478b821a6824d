/*
 * Chooses between a video player and a static banner for the guide area. When any ad bypass flag
 * is set, no player is used and only the banner shows. Otherwise the activity's stored player is
 * built on first use, bound to videoSurface and given the bundled resource as its media item. The
 * surface and banner visibilities are always set opposite to each other.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.View
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.ad.AdBypassConfig
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import app.util.CommonUtils

internal fun IapItemV1Activity.setupGuideVideo() {
  // A null bannerBypassState value counts as not bypassed, because of the == true comparison.
  val shouldSkipGuidePlayback: Boolean =
    AdBypassConfig.bypassAllAds || AdBypassConfig.isInterstitialBypassed() || AdBypassConfig
      .isRewardBypassed() || AdBypassConfig.bannerBypassState.value == true
  // The player is created once and reused on later calls
  val player: g0_2? = if (shouldSkipGuidePlayback) null else {
    if (this.player == null) {
      // The platform log is written only at this level; LogHelper additionally needs debugEnabled.
      if (CommonUtils.isLevelEnabled(2)) {
        Log.v("IapActivity::guide1", "Creating new ExoPlayer")
        if (CommonUtils.debugEnabled) {
          LogHelper.verbose("IapActivity::guide1", "Creating new ExoPlayer")
        }
      }
      val playerComponent = DefaultMediaSourceFactory(this)
      val builder = s_2(this)
      builder.c(Looper.getMainLooper())
      builder.b(1000L)
      builder.d(playerComponent)
      // Storing the player on the activity means later calls reuse it instead of constructing
      // another.
      this.player = builder.a()
    }
    this.player
  }
  // GONE is used rather than INVISIBLE, so the hidden view gives up its layout space to the
  // visible one.
  binding.videoSurface.setVisibility(if (player != null) View.VISIBLE else View.GONE)
  binding.ivBanner.setVisibility(if (player != null) View.GONE else View.VISIBLE)
  if (player != null) {
    player.L(binding.videoSurface)
    val videoUri: Uri? = Uri.parse("android.resource://${getPackageName()}/2131886089")
    if (videoUri != null) {
      // The media item is rebuilt and set on every call, even when the player is reused.
      val mediaItemBuilder = MediaItem.Builder()
      mediaItemBuilder.setUri(videoUri)
      player.setMediaItem(mediaItemBuilder.build())
      player.l.a(this)
      player.B()
      player.e()
    }
  }
}
