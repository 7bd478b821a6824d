/*
 * Shows the static banner image and hides the banner surface when the fragment has no player or
 * the player's c() returns false.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View

internal class ShowBannerContinuation(private val fragment: CreateProjectFragment) {
    suspend fun run() {
        val existingPlayer = fragment.player
        if (existingPlayer == null || !existingPlayer.c()) {
            fragment.binding.surfaceBanner.visibility = View.GONE
            fragment.binding.ivBanner.visibility = View.VISIBLE
        }
    }
}
