package com.synerix.android.mvmaker.mveditor

import android.app.Activity
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the splash logo into the launch screen's image view, unless the activity is already
 * going away.
 */
class SplashLogoLoader(
    private val imageView: ImageView,
    private val activity: Activity,
    @DrawableRes private val logoRes: Int,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isFinishing || activity.isDestroyed) return
        Glide.with(activity).load(logoRes).into(imageView)
    }
}
