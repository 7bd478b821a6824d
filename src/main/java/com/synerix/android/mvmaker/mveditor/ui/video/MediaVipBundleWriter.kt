/*
 * Fills an event bundle with an id derived from the media name and with "is_vip" set to "yes" or
 * "no". The VIP value comes from AppSettings at the moment the bundle is written.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings

class MediaVipBundleWriter(
    private val mediaInfo: MediaInfo
) : Function1<Bundle, kotlin.Unit> {
    override fun invoke(bundle: Bundle) {
        val name = mediaInfo.name
        bundle.putString(
            "id",
            kotlin.text.p_2.j2(name, name)
        )
        // Read on every call, so a change in VIP status shows in the next bundle.
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}
