/*
 * Groups the in, out, loop and combo animations, each optional. Loop and combo default to null
 * when omitted.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class Animations(
    @JsonFieldName("inAnimation")
    val inAnimation: Animation?,
    @JsonFieldName("outAnimation")
    val outAnimation: Animation?,
    @JsonFieldName("loopAnimation")
    val loopAnimation: Animation? = null,
    @JsonFieldName("comboAnimation")
    val comboAnimation: Animation? = null

)
