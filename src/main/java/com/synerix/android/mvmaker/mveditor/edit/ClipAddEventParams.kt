package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle

/** Parameters of the clip-add event: the kind of clip added ("video", ...). */
class ClipAddEventParams(private val type: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type)
    }
}
