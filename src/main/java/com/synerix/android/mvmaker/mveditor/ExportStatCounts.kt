@file:JvmName("ExportStatCounts")
package com.synerix.android.mvmaker.mveditor

import com.synerix.android.media.editorbase.base.AudioInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject

// The export statistics' counting names (ExportClipsStatParams).

/** Audio imported from the device (source category 5, reported as "local"). */
fun AudioInfo.isImportedAudio(): Boolean = isSourceCategory5()

/** Audio extracted from a video clip. */
fun AudioInfo.isExtractedAudio(): Boolean = isExtract()

/** How many animated stickers (effects laid over the timeline) the engine reports for the project (MediaEditProject.getAnimatedStickers: those at the playhead). */
fun MediaEditProject.getAnimatedStickerCount(): Int = getAnimatedStickers()?.size ?: 0
