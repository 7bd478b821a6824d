/*
 * Subtype constants that Gson reads by exact name into VFXConfig.vfxSubtype.
 */
package com.synerix.android.vfx.vfx.model

import androidx.annotation.Keep

@Keep
enum class VfxSubtype{
    NONE,
    EYE,
    NOSE,
    MOUTH,
    EAR,
    HEAD,
    CHECK,
    CORNER,
    MIDDLE_EYE,
}
