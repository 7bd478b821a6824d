/*
 * Loads a drawable resource on the IO dispatcher and then shows it in the splash ImageView.
 */
package com.synerix.android.mvmaker.mveditor

import android.widget.ImageView
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat

suspend fun LaunchActivity.loadClipLogo(ivSplash: ImageView, logoResId: Int) {
    val drawable = withContext(kotlinx.coroutines.Dispatchers.IO) {
        ContextCompat.getDrawable(this@loadClipLogo, logoResId)
    }
    // This line runs after withContext returns, back on the caller's dispatcher, so the view is
    // not touched from IO.
    ivSplash.setImageDrawable(drawable)
}
