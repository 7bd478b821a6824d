/*
 * Writes the media's id and the user's VIP status into a bundle.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings

class MediaIdVipBundleLambda(
    private val mediaInfo: MediaInfo
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        val name = mediaInfo.name
        // The id is the name without its last extension: "clip.v2.mp4" gives "clip.v2", and a name
        // with no dot is kept whole.
        bundle.putString("id", name.substringBeforeLast(".", name))
        bundle.putString("is_vip", if (AppSettings.isVipUser()) "yes" else "no")
    }
}
