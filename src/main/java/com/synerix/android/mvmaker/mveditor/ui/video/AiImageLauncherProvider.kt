/*
 * Registers an activity result launcher under the key edit_ai_image in the album activity's
 * registry each time it is invoked, with a CoverPagerAdapter as callback.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class AiImageLauncherProvider(private val activity: AlbumActivity) : () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> =
            activity.activityResultRegistry.register(
            "edit_ai_image",
            d.d_2(),
            CoverPagerAdapter(activity, 0)
        )
}
