/*
 * Effect categories; Gson matches JSON strings to these constant names, and an unknown string
 * yields null.
 */
package com.synerix.android.vfx.vfx.model

import androidx.annotation.Keep

@Keep
enum class VFXType {
    NONE,
    VFX,
    FRAME,
    BUFFER,
    FILTER,
    TRANSITION,
    VIDEO,

    /**
     * Pag转场效果
     */
    PAG_TRANSITION,

    PAG,

    /**
     * image matting
     */
    IMAGE_MATTING,

    /**
     * video matting
     */
    VIDEO_MATTING ,

    /**
     * ai face
     */
    AI_FACE
}
