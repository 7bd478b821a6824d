/*
 * Handles the download events for one template as they arrive from a flow, acting on each event by
 * its type. An idle event shows the fragment's download dialog. A progress event is passed to the
 * fragment's resultLiveData and may be logged. A success event unzips the downloaded file under
 * templateId. Only if that works are the event and swapConfig handed back to the fragment.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil
import com.synerix.android.mvmaker.mveditor.template.preview.DownloadProgressEvent
import com.synerix.android.mvmaker.mveditor.template.preview.DownloadSuccessEvent
import com.synerix.android.mvmaker.mveditor.template.preview.IdleEvent
import com.synerix.android.mvmaker.mveditor.template.preview.PreviewEvent
import com.google.common.base.m_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import logging.LogUtils
import app.template.TemplateDetail

/**
 * 下载状态收集执行
 */
class TemplateSwapCollector(
    @JvmField val fragment: TemplateBottomFragment,
    @JvmField val templateId: String,
    @JvmField val templateName: String,
    @JvmField val templateCategory: String,
    @JvmField val swapConfig: TemplateDetail,
) : FlowCollector<PreviewEvent> {

    /**
     * Every emitted event goes straight to handleState, which can also be called directly without
     * a flow.
     */
    override suspend fun emit(value: PreviewEvent) {
        handleState(value)
    }

    suspend fun handleState(state: PreviewEvent) {
        if (state is IdleEvent) {
            m_2.l0("ve_10_5_slideshow_editpage_swap_dl_start") {
                it.putString("name", templateName)
                it.putString("category", templateCategory)
            }
            // showDownloadDialog is switched to Dispatchers.Main because emit runs on whatever
            // dispatcher collects the flow.
            withContext(Dispatchers.Main) {
                fragment.showDownloadDialog()
            }
        }
        if (state is DownloadProgressEvent) {
            fragment.resultLiveData.i(state)
            if (LogUtils.isLoggable(3)) {
                val msg = "progress: ${state.progress}"
                Log.d("TemplateBottomFragment", msg)
                // Writing to the file happens only when the loggable check passes and logToFile is
                // set.
                if (LogUtils.logToFile) {
                    LogHelper.log("TemplateBottomFragment", msg)
                }
            }
        }
        if (state is DownloadSuccessEvent) {
            m_2.l0("ve_10_5_slideshow_editpage_swap_dl_succ") {
                it.putString("name", templateName)
                it.putString("category", templateCategory)
            }
            // hops onto the main thread before unzipping
            withContext(Dispatchers.Main.immediate) {
            }
            // Once withContext returns, execution is back in the collector's own context, so the
            // unzip runs there.
            val unzipSuccess = TemplateImportUtil.unzipTemplate(state.path, templateId, false)
            // If the unzip fails, nothing reaches the fragment from here.
            if (unzipSuccess) {
                withContext(Dispatchers.Main) {
                    fragment.applyTemplateDownloadResult(
                        state,
                        swapConfig,
                        templateName,
                        templateCategory
                    )
                }
            }
        }
    }
}
