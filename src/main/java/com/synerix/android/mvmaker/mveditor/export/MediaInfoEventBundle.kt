/*
 * Fills an analytics bundle with an "id" taken from the media name and VIP status as "yes" or
 * "no".
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings

class MediaInfoEventBundle(private val mediaInfo: MediaInfo) :
    Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "id",
            mediaInfo.name.substringAfter(mediaInfo.name)
        )
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}
