package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import android.content.Context
import app.sticker.StickerResult
import converter.GifToCafCreator
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

/**
 * The GIF-to-CAF conversion of one sticker as a flow of one [StickerResult]: the source path,
 * the .caf path, the size, and whether the conversion worked. Cancelling the collector clears the
 * creator's callback (GifToCafCancelLambda).
 */
class GifToCafConverter(
    private val width: Int,
    private val height: Int,
    private val context: Context,
    private val srcPath: String,
    private val targetPath: String,
) : Flow<StickerResult> {

    private val flow = callbackFlow {
        val creator = GifToCafCreator(width, height, context, srcPath, targetPath)
        creator.callback = GifToCafCreator.Callback { success, path ->
            trySend(StickerResult(srcPath, path, width, height, success))
            close()
        }
        creator.start()
        awaitClose(GifToCafCancelLambda(creator))
    }

    override suspend fun collect(collector: FlowCollector<StickerResult>) = flow.collect(collector)
}
