package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import com.synerix.android.vfx.vfx.model.VFXConfig
import java.io.File

/** Reads the vfx config of a folder on disk (TransitionCallback.parseVfxConfig), for the project's config cache. */
object MattingControllerModule {
    @JvmStatic
    fun loadVfxConfig(dir: File): VFXConfig? = TransitionCallback.parseVfxConfig(dir)
}
