/*
 * Returns the vipup_bg drawable, loaded through the application instance each time the loader is
 * invoked, or null if ContextCompat finds none.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.graphics.drawable.Drawable
import com.synerix.android.mvmaker.mveditor.App
import com.vidma.editor.R
import kotlinx.coroutines.CoroutineScope
import androidx.core.content.ContextCompat

class BackgroundDrawableLoader {
    suspend operator fun invoke(scope: CoroutineScope): Drawable? {
        return ContextCompat.getDrawable(App.instance, R.drawable.vipup_bg)
    }
}
