package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle

/** ve_1_14_social_media_landing_show: where the creation event page was opened from. */
class LandingShowParams(private val source: String?) : (Bundle) -> Unit {
    override fun invoke(params: Bundle) {
        params.putString("from", source)
    }
}
