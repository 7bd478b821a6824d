/*
 * Loads the VFX config for a VideoFxInfo as a suspend function taking a scope. It reads the file
 * at vfxPath through TransitionCallback.loadFile once VfxArchive's lazy instance has been created.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback
import com.synerix.android.vfx.vfx.archive.VfxArchive
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class LoadVfxFileCoroutine(private val videoFxInfo: VideoFxInfo) :
    suspend (CoroutineScope) -> com.synerix.android.vfx.vfx.model.VFXConfig? {

    override suspend fun invoke(scope: CoroutineScope): com.synerix.android.vfx.vfx.model.VFXConfig? {
        return try {
            // Ensure VfxArchive is initialized before reading the file.
            VfxArchive.lazyInstance.value
            TransitionCallback.loadFile(File(videoFxInfo.vfxPath))
        } catch (e: Throwable) {
            null
        }
    }
}
