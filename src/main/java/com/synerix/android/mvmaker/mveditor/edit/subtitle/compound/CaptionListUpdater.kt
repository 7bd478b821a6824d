/*
 * Pushes a caption compound list for one category type into that type's child adapter, taken from
 * the view's parent adapter, wrapping each compound in a VideoFxWrapper. An empty list clears the
 * child adapter. A non-empty list gets the view's standard caption put first when the view's
 * current type equals this type. When no child adapter exists yet, the parent item for the type is
 * refreshed, and the child adapter is looked up again and filled 50 ms later.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import app.dispatch.DispatchRunnable
import app.template.CaptionCompound
import app.util.CommonUtils

class CaptionListUpdater(private val view: TextCompoundContainerView, private val type: String) : kotlin.jvm.functions.Function1<List<CaptionCompound>, kotlin.Unit> {
    /** This updater for a live list of effect wrappers: their caption compounds are handed on. */
    fun forWrappers(): (Any?) -> Any? = { list ->
        invoke((list as? List<*>).orEmpty().map { (it as VideoFxWrapper).compoundDetail })
    }

    override fun invoke(captionCompoundList: List<CaptionCompound>) {
        if (captionCompoundList.isEmpty()) {
            CommonUtils.logError("TextFontContainerView") { "downloadTextFontList is null" }
            val parentAdapter = view.adapterOf()
            // 获取下载二级列表的字体适配器
            val adapter = parentAdapter?.getAdapterForType(type)
            adapter?.submitList(emptyList<VideoFxWrapper>())
        } else {
            // Copied, so that inserting the standard caption never changes the caller's list.
            val mutableDownloadList = captionCompoundList.toMutableList()
            // 添加默认的字体
            if (view.curVfxType == type) {
                mutableDownloadList.add(0, view.standardCaptionOf())
            }
            val data = mutableDownloadList.map { VideoFxWrapper(it) }
            if (CommonUtils.isLoggable(4)) {
                val message = "method->triggerLoadingVFXDetailList [captionList size = ${mutableDownloadList.size} type: $type]"
                Log.i("TextFontContainerView", message)
                if (CommonUtils.logToFile) {
                    LogHelper.info("TextFontContainerView", message)
                }
            }
            val parentAdapter = view.adapterOf()
            // 是否需要更新父Item
            var changeParentItem = false
            // 获取下载二级列表的字体适配器
            var adapter = parentAdapter?.getAdapterForType(type)
            if (adapter == null) {
                // The index is -1 when there is no parent adapter or no category has this name.
                // The adapter then stays null and nothing is submitted.
                val index = parentAdapter?.vfxCategoryList?.indexOfFirst { it.name == type } ?: -1
                if (index != -1) {
                    changeParentItem = true
                    if (CommonUtils.isLoggable(5)) {
                        val message = "method->onChanged [notifyItemChanged index: $index]"
                        Log.w("TextFontContainerView", message)
                        if (CommonUtils.logToFile) {
                            LogHelper.warn("TextFontContainerView", message)
                        }
                    }
                    parentAdapter?.notifyItemChanged(index)
                }
            }
            if (changeParentItem) {
                // The 50 ms delay lets the notifyItemChanged call rebind the parent item before
                // its child adapter is fetched again.
                view.postDelayed(
                    {
                        adapter = parentAdapter?.getAdapterForType(type)
                        adapter?.submitList(data, DispatchRunnable(9, view, type, data))
                    },
                    50
                )
            } else {
                // A null adapter here means the type had no matching category, so the data is
                // dropped.
                adapter?.submitList(data, DispatchRunnable(9, view, type, data))
            }
        }
    }
}
