package com.synerix.android.mvmaker.mveditor

import android.widget.ImageView
import kotlinx.coroutines.withContext

/**
 * The drawable is fetched inside withContext and handed back, so only setImageDrawable runs in the
 * caller's coroutine context.
 */
suspend fun LaunchActivity.loadClipLogo(ivSplash: ImageView, logoResId: Int) {
    val drawable = withContext(kotlinx.coroutines.Dispatchers.IO) {
        f0.k_2.getDrawable(this@loadClipLogo, logoResId)
    }
    ivSplash.setImageDrawable(drawable)
}
