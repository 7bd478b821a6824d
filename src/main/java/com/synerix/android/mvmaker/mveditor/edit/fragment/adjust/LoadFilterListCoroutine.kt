/*
 * Loads the adjust filters for AdjustFragment in four steps. It parses a bundled JSON config into
 * LocalFilterListData, then copies the adjust asset folder under the app's files directory. It
 * then builds one FilterItemState for each filter of the first category whose folder exists.
 * Finally it stores the result in fragment.filterStates. Paths that have no cached VFX config are
 * also added to fragment.vfxIds. A failed parse, a null category list or a failed copy each return
 * early and leave filterStates unchanged.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItem
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItemState
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.LocalFilterListData
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback
import com.google.common.base.m_2
import app.util2.AppHelper
import kotlinx.coroutines.CoroutineScope
import app.util.CommonUtils
import java.io.File

class LoadFilterListCoroutine(
    private val fragment: AdjustFragment,
    private val context: FragmentActivity,
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        // A parse failure is printed, logged verbosely only when both checks allow it, reported by
        // event name, and turned into null, so the ?: return ends the load.
        val listData = try {
            val json = m_2.q0(context, "filterVFx/adjust/adjust_config.json")
            GsonHelper.fromJson(LocalFilterListData::class.java, json)
        } catch (e: Throwable) {
            e.printStackTrace()
            if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                val msg = coil.fetch.d_2.D("json : ", e.message, "AdjustFragment")
                if (CommonUtils.debugEnabled) {
                    LogHelper.v("AdjustFragment", msg)
                }
            }
            m_2.j0("dev_load_filter_list_failed")
            null
        } ?: return
        val dataList = listData.categoryList ?: return
        val dir = com.mbridge.msdk.dycreator.baseview.a_2.j(context.filesDir?.path, "filter/adjust")
        // Nothing is built unless the copy reports success.
        val copyComplete = AppHelper.copyAssets(context, "filterVFx/adjust", dir, true)
        if (!copyComplete) return
        // Only the first category is used. An empty categoryList throws here, outside the
        // per-filter runCatching.
        val categoryItem = dataList[0]
        val stateList = mutableListOf<FilterItemState>()
        categoryItem.filters?.forEach { fItem ->
            runCatching {
                val file = File(dir, fItem.src)
                // A filter whose src folder is missing, or is a plain file, is skipped without any
                // report.
                if (file.exists() && file.isDirectory) {
                    // A folder without a cached config is recorded in fragment.vfxIds.
                    if (VfxConfigCache.getConfig(file.path) == null) {
                        fragment.vfxIds.add(file.path)
                    }
                    stateList.add(
                        FilterItemState(
                            FilterItem(
                                categoryItem.name,
                                "",
                                categoryItem,
                                fItem.isVip
                            ), TransitionCallback.loadArchive(file).also {
                                // The name is lowercased with Locale.ROOT so the type does not
                                // depend on the device language.
                                it.type = fItem.name.lowercase(java.util.Locale.ROOT)
                                it.file = file
                            }
                        )
                    )
                }
            }
        }
        // The whole list is replaced, even when no filter qualified and the list is empty.
        fragment.filterStates = stateList
    }
}
