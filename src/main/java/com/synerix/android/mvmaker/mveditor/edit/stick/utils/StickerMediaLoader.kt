package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import android.content.Context
import com.google.common.base.m_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import app.sticker.StickerResult

class StickerMediaLoader(
    private val willConvertGif: Boolean,
    private val context: Context,
) {
    companion object {
        /** The one result of loading packUrl (the sticker's size, after a GIF is converted when asked). */
        suspend fun load(packUrl: String?, willConvertGif: Boolean, context: Context): StickerResult =
            StickerMediaLoader(willConvertGif, context).load(packUrl).first()
    }

    suspend fun load(packUrl: String?) =
        if (!packUrl.isNullOrEmpty()) {
            if (willConvertGif) {
                MediaSizeHelper.getMediaSize(packUrl).let { mediaSize ->
                    val cafPath =
                        StickFileUtils.getOrCreateDir(StickFileUtils.gifConvertDir) +
                            ("/" + packUrl.substringAfterLast("/")).let {
                                // The leading slash is kept and the text from the last dot onwards
                                // is dropped: ".../a/b.gif" becomes "/b", then "/b.caf". A name
                                // without a dot is kept whole.
                                it.substringBeforeLast(".")
                            } + ".caf"
                    GifToCafConverter(
                        mediaSize.first,
                        mediaSize.second,
                        context,
                        packUrl,
                        cafPath,
                    )
                }
            } else {
                MediaSizeHelper.getMediaSize(packUrl).let {
                    StickerResult(
                        packUrl,
                        packUrl,
                        it.first,
                        it.second,
                        true,
                    )
                }.let { flowOf(it) }
            }
        } else {
            m_2.l0("dev_sticker_download_fail_reason", AnalyticsEventTypeLambda.DOWNLOAD_FAIL_ALT)
            // A null or empty URL gives -1 dimensions and false as the last flag.
            flowOf(StickerResult("", "", -1, -1, false))
        }
}
