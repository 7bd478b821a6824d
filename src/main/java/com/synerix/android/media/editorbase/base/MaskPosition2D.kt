/*
 * Keeps a 2D point for mask geometry and copies it to and from the SDK's NvsPosition2D, deeply and
 * field by field.
 */
package com.synerix.android.media.editorbase.base

import androidx.annotation.Keep
import com.meicam.sdk.NvsPosition2D
import json.JsonFieldName
import copy.Copyable
import java.io.Serializable

@Keep
class MaskPosition2D : Serializable, Copyable<MaskPosition2D> {
    @JsonFieldName("posX")
    var posX = 0f

    @JsonFieldName("posY")
    var posY = 0f

    fun deepCopy(target: MaskPosition2D) {
        target.posX = posX
        target.posY = posY
    }

    override fun deepCopy(): MaskPosition2D {
        val target = MaskPosition2D()
        deepCopy(target)
        return target
    }

    /**
     * The let block ends in an assignment and yields Unit, so the elvis branch runs only for a
     * null source, resetting both coordinates to 0.
     */
    fun syncFrom(nvsObj: NvsPosition2D?) {
        nvsObj?.let {
            posX = it.x
            posY = it.y
        } ?: let {
            posX = 0f
            posY = 0f
        }
    }

    /**
     * A null target writes nothing and leaves this point unchanged.
     */
    fun syncTo(nvsObject: NvsPosition2D?) {
        nvsObject?.x = posX
        nvsObject?.y = posY

    }

    override fun toString(): String {
        return "MaskPosition2D(posX=$posX, posY=$posY)"
    }
}
