/*
 * Hides the video surface (GONE, so it takes no space) and shows the banner image.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View

internal fun IapItemV1Activity.hideVideoShowBanner() {
  binding.videoSurface.setVisibility(View.GONE)
  binding.ivBanner.setVisibility(View.VISIBLE)
}
