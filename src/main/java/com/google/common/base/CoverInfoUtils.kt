package com.google.common.base

import android.graphics.Bitmap
import app.sticker2.CustomSticker
import com.meicam.sdk.NvsTimelineAnimatedSticker
import com.synerix.android.media.editorbase.NvsResourceInstaller
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.base.StickerInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.edit.saveCoverPair

/** The cover panel's helpers: between a cover's captions and stickers and the cover's timeline. */
object CoverInfoUtils {

    /** Keeps the captions and stickers on [project] (the cover's timeline) in [info], as copies. */
    @JvmStatic
    fun applyCoverInfo(info: CoverInfo, project: MediaEditProject) {
        info.setCaptionJsonModelList(ArrayList(project.captionList.filterIsInstance<CaptionInfo>().map { it.copy() }))
        val stickers = ArrayList<StickerInfo>()
        project.clipMap.forEach { (sticker, data) ->
            if (data is StickerInfo) {
                stickers.add(data.copy())
            } else if (data is CustomSticker && sticker is NvsTimelineAnimatedSticker) {
                stickers.add(StickerInfo().apply { extractInfo(sticker, data.isVipResource, data.targetImagePath) })
            }
        }
        info.setStickerList(stickers)
    }

    /** Puts the VIP stickers of [info], taken off [project] for the lite frame, back on it. */
    @JvmStatic
    fun restoreCoverInfo(info: CoverInfo, project: MediaEditProject) {
        val (path, installId) = NvsResourceInstaller.installAssetPackage(
            3,
            "assets:/sticker_template/D00F5294-C0A8-4F0D-937A-1F458D340792.1.animatedsticker",
            "assets:/sticker_template/D00F5294-C0A8-4F0D-937A-1F458D340792.lic",
            true
        )
        if (installId != 0 && installId != 2) return
        info.stickerList?.filter { it.isVip() }?.forEach { m_2.y0(it, project, path.toString()) }
        project.notifyStickerChanged()
    }

    /** Saves the cover ([bitmap] with [lite] over it) and [lite] as PNGs: their paths, or null. */
    @JvmStatic
    fun pairOf(bitmap: Bitmap?, lite: Bitmap?): Pair<String, String>? {
        val saved = saveCoverPair(bitmap ?: return null, lite ?: bitmap) ?: return null
        return Pair(saved.first, saved.second)
    }
}
