package com.synerix.android.mvmaker.mveditor.home.ai

import android.os.Bundle

/**
 * Event logger that logs with style ID
 */
class AiStyleIdEventLogger(
    private val aiStyle: AiStyleBean
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // Only the id key is set, holding the style's name.
        bundle.putString("id", aiStyle.name)
    }
}
