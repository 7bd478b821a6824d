package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import androidx.core.content.ContextCompat
import com.synerix.android.mvmaker.mveditor.App
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the banner drawable through the application instance inside withContext(Dispatchers.IO). It then
 * sets the root background after returning to the caller's context, so callers must be on the main
 * thread.
 */
class SetBannerBackgroundCoroutine(private val fragment: IapFeaturesFragment) {
    suspend fun setBannerBackground() {
        val drawable = withContext(Dispatchers.IO) {
            ContextCompat.getDrawable(App.instance, R.drawable.vipup_bg)
        }
        fragment.binding.root.background = drawable
    }
}
