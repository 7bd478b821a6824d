package com.synerix.android.mvmaker.mveditor.setting

import android.os.Bundle

/**
 * The parameters of the DMCA entry click event: which of the four entries was tapped ("type").
 */
class DmcaClickParams private constructor(private val type: String) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type)
    }

    companion object {
        @JvmField val complaint = DmcaClickParams("complaint")
        @JvmField val counterNotice = DmcaClickParams("counter_notice")
        @JvmField val authorization = DmcaClickParams("authorization")
        @JvmField val guideline = DmcaClickParams("guideline")
    }
}
