package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.media.editorbase.base.MusicInfo
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.LocalAudio
import util.DensityUtils
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * kind picks the result: 2 a pixel size, otherwise an item.
 */
class ComponentFactory(@JvmField val kind: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Every call builds a new object; kind 3 and any unlisted value get a new random id.
        return when (kind) {
            2 -> DensityUtils.dpToPx(64.0f).toFloat()
            // Placeholder item backed by an empty music entry
            else -> AudioItemComponent(LocalAudio(MusicInfo(), 106, UUID.randomUUID().toString()))
        }
    }

    companion object {
        @JvmField
        val DIMEN_FACTORY = ComponentFactory(2)

        @JvmField
        val ITEM_FACTORY = ComponentFactory(3)
    }
}
