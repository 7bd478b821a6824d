/*
 * Loads compound caption configs from resPath on the IO dispatcher and sorts them by index. It
 * then registers each config's font file with the current project and applies the returned family
 * to the caption slot at that index. refreshCallback runs once on every exit: empty or missing
 * configs, no current project, a failed font registration, or normal completion.
 */
package com.synerix.android.media.editorbase.meishe

import com.synerix.android.media.editorbase.base.caption.CompoundConfig
import com.meicam.sdk.NvsTimelineCompoundCaption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.File

internal suspend fun compoundCaptionFont(
    refreshCallback: (() -> Unit)?, resPath: String, compoundCaption: NvsTimelineCompoundCaption
) {
    val compoundConfigList = withContext(Dispatchers.IO) {
        CompoundConfigLoader(resPath).load()?.toMutableList()
    }
    if (compoundConfigList.isNullOrEmpty()) {
        Logger.logError("NvCaptionUtils", MeisheLazyProvider.COMPOUND_CONFIG_EMPTY)
        refreshCallback?.invoke()
        return
    }

    val currentProject =
        StreamingProjectManager.currentProject ?: return refreshCallback?.invoke() ?: Unit
    if (compoundConfigList.size > 1) {
        compoundConfigList.sortWith(Comparator<CompoundConfig> { t, t2 ->
            t.index - t2.index
        })
    }

    compoundConfigList.forEach {
        // A name without a dot gets ".ttf" added: "title" becomes "title.ttf", while "title.otf"
        // stays as it is.
        val fontName: String = if (it.name.contains('.')) it.name else "${it.name}.ttf"
        val fontFamily = currentProject.registerFont(File(resPath, fontName).absolutePath)
        if (!fontFamily.isNullOrEmpty()) {
            // An out-of-range index is logged and skipped and the loop continues, whereas a failed
            // registration ends the whole call.
            if (it.index < compoundCaption.captionCount && it.index >= 0) {
                compoundCaption.setFontFamily(it.index, fontFamily)
            } else {
                Logger.logError("NvCaptionUtils", CaptionIndexOutOfBoundsMessage(it, compoundCaption))
            }
        } else {
            Logger.logError("NvCaptionUtils", MeisheLazyProvider.FONT_REGISTER_ERROR)
            refreshCallback?.invoke()
            return
        }
    }
    refreshCallback?.invoke()
}
