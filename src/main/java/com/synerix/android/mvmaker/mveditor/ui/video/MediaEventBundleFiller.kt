/*
 * Fills a Bundle with the media name, minus its last extension, as "id", and with the VIP state as
 * "yes" or "no" under "is_vip".
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings

internal class MediaEventBundleFiller(val mediaInfo: MediaInfo) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        val name = mediaInfo.name
        // For example, "clip.mp4" gives "clip", and a name with no dot is kept whole.
        bundle.putString("id", name.substringBeforeLast(".", name))
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}
