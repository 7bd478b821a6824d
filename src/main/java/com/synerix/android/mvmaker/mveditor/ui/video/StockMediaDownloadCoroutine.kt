/*
 * Loads a stock material and logs the result at verbose level when that level is enabled. It then
 * decrements the view model's activeDownloadCount. Finally it passes the outcome to
 * stockMediaDownloadFinishCoroutine on the main dispatcher.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import app.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun stockMediaDownloadCoroutine(material:BaseMaterial, viewModel:StockMediaViewModel,downloadMedia:MediaInfo,moveFile:Boolean) {

    val result = material.awaitLoadMaterial(true)
    if(CommonUtils.isLevelEnabled(2)==false) {

    } else {
        val msg = "downloadStockMedia, result " + result + ", " + material.downloadUrl
        Log.v("StockMediaViewModel",msg)
        if(CommonUtils.debugEnabled==true) {
            LogHelper.verbose("StockMediaViewModel",msg)
        }
    }
    viewModel.activeDownloadCount.decrementAndGet()
    // Main.immediate runs the block without redispatching when the caller is already on the main
    // thread.
    val  immediate= Dispatchers.Main.immediate
    withContext(immediate){
        stockMediaDownloadFinishCoroutine(viewModel,downloadMedia,result,moveFile)
    }
}
