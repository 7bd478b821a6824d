/*
 * Ignores the clicked view; the dispatcher lets the newest enabled back callback handle the press,
 * or else falls back to the activity's default back behaviour, and nothing happens when detached.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

/**
 * 关闭按钮点击处理器
 * 处理关闭页面的操作
 */
class DismissClickHandler(private val fragment: EventCreationFragment) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        // 交由返回键分发器处理
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        return Unit
    }
}
