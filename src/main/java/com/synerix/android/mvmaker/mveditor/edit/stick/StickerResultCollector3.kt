/*
 * Collects sticker results from a flow and acts on each one. A successful result becomes CafParams
 * built from the stored size pair, the result's image and target sources, the ALBUM label, the
 * folder name and a fresh UUID, and is added via addCafStickerToInfoList. A failed result shows a
 * long toast instead. The loading indicator is hidden after either outcome.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.synerix.android.lib.log.LogHelper
import com.vidma.editor.R
import kotlinx.coroutines.flow.FlowCollector
import app.util.CommonUtils
import app.sticker.CafParams
import app.sticker.StickerResult
import stickerpanel.StickerListener
import java.util.UUID

internal class StickerResultCollector3(
    private val sizeProvider: Pair<Int, Int>,
    private val folderName: String,
    private val viewModel: StickerViewModel,
    private val context: Context,
    private val stickerListener: StickerListener?
) : FlowCollector<StickerResult> {
    override suspend fun emit(value: StickerResult) {
        processSticker(value)
    }

    suspend fun processSticker(e: StickerResult) {
        // Logging runs only when isLevelEnabled(4) holds; LogHelper also gets the message in debug
        // mode.
        if (CommonUtils.isLevelEnabled(4)) {
            val str = "method->processSticker result: $e threadName: ${Thread.currentThread().name}"
            Log.i("StickerViewModelV2", str)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("StickerViewModelV2", str)
            }
        }

        if (e.status) {
            val newSizeProvider = sizeProvider.first
            val newSizeProvider2 = sizeProvider.second
            val technologyCode = e.imageSrc
            val jjsCode = e.targetSrc
            // Each result gets its own random tip identifier.
            val tipIdentify = UUID.randomUUID().toString()
            viewModel.addCafStickerToInfoList(
                context,
                CafParams(
                    newSizeProvider,
                    newSizeProvider2,
                    technologyCode,
                    jjsCode,
                    "ALBUM",
                    folderName,
                    tipIdentify,
                    false
                ),
                stickerListener
            )
        } else {
            Toast.makeText(context, R.string.editor_fail_load_sticker, Toast.LENGTH_LONG).show()
        }

        // This runs after both branches, so loading is hidden even when the sticker fails.
        viewModel.hideLoading()
    }
}
