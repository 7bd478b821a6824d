/*
 * Waits three seconds, then hides the banner; cancellation during the delay skips the hide.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import kotlinx.coroutines.delay

internal suspend fun PaidBannerController.hideAfterDelay() {
    delay(3000L)
    hideBanner()
}
