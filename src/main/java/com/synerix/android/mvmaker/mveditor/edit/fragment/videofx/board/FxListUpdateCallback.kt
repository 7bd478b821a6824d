/*
 * Called with a loaded effect list: hides the owner's loading bar, then submits a fresh copy of
 * the list.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.view.View
import app.template.FxDetail

/**
 * 列表加载完成后隐藏进度条并提交列表
 */
class FxListUpdateCallback(
    private val owner: VfxPageFragment
) : (List<FxDetail>) -> Unit {
    override fun invoke(list: List<FxDetail>) {
        owner.binding.pbLoading.visibility = View.GONE

        owner.submitFxList(list.toList())
    }
}
