/*
 * Each shared instance wraps a fixed kind number, and invoke turns that number into a value for
 * lazy initializers. The values are a message string, the caption compound directory path (empty
 * when none is returned), a new p0_2, a new HashMap, or a standard caption. Kind 5 and any unknown
 * number give the same message.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import androidx.lifecycle.MutableLiveData
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import app.template.CaptionCompound
import java.util.UUID

class CompoundFactory(private val kind: Int) : () -> Any? {
    companion object {
        @JvmField
        val illegalPathFactory = CompoundFactory(0)

        @JvmField
        val sticksDirFactory = CompoundFactory(1)

        @JvmField
        val progressMapFactory = CompoundFactory(2)

        @JvmField
        val hashMapFactory = CompoundFactory(3)

        @JvmField
        val captionFactory = CompoundFactory(4)

        @JvmField
        val defaultFactory = CompoundFactory(5)
    }

    override fun invoke(): Any = when (kind) {
        0 -> "illegal targetDirPath"
        1 -> StickFileUtils.getOrCreateDir(StickFileUtils.captionCompoundDir) ?: ""
        2 -> androidx.lifecycle.p0_2<Any?>()
        3 -> HashMap<Any, Any>()
        // Each call builds a new caption with a random UUID. Used through `by lazy`, that happens
        // once per holder.
        4 -> CaptionCompound(
            UUID.randomUUID().toString(),
            0,
            "",
            "",
            "",
            "standard_type",
            1,
            -1,
            "standard_type",
            "standard_type",
            "standard_type",
            "",
            -1
        )
        5 -> "method->triggerLoadingVFXDetailList captionList is empty"
        else -> "method->triggerLoadingVFXDetailList captionList is empty"
    }
}
