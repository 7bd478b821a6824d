/*
 * Collects sticker results from a flow and passes each one to processSticker. A successful result
 * becomes CafParams that are added to the view model's info list. A failed result records an event
 * and shows a long toast. In both cases, the loading state is hidden afterwards.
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
import app.sticker.StickerInfoBean as StickerInfo
import app.sticker.StickerResult
import stickerpanel.StickerListener

class StickerResultCollector(val infoBean: StickerInfo, val viewModel: StickerViewModel, private val ctx: Context, private val listener: StickerListener?) : FlowCollector<StickerResult> {

    override suspend fun emit(value: StickerResult) {
        processSticker(value)
    }

    suspend fun processSticker(stickerResult: StickerResult) {
        // The message is built only when INFO logging is enabled. The LogHelper copy is written
        // only when debugEnabled is also set.
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val threadName = Thread.currentThread().name
            val msg = "method->processSticker result: $stickerResult threadName: $threadName"
            Log.i("StickerViewModelV2", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("StickerViewModelV2", msg)
            }
        }
        if (stickerResult.status) {
            val infoBean = infoBean.infoBean
            // Size and sources come from the result and the type comes from the outer bean. The
            // md5, id and VIP flag come from the nested infoBean, which shadows the property
            // inside this branch.
            val cafParams = CafParams(stickerResult.width, stickerResult.height, stickerResult.imageSrc, stickerResult.targetSrc, this.infoBean.stickerType, infoBean.md5, infoBean.id, infoBean.isVipResource)
            StickerViewModel.addCafStickerToInfoList(viewModel, ctx, cafParams, listener)
        } else {
            com.google.common.base.m_2.l0("ve_7_4_1_sticker_add_fail", StickerEventParams(infoBean))
            Toast.makeText(ctx, ctx.getString(R.string.editor_fail_load_sticker), Toast.LENGTH_LONG).show()
        }
        // Placed after the if-else, so both the success and the failure path clear the loading
        // state.
        StickerViewModel.hideLoading(viewModel)
    }
}
