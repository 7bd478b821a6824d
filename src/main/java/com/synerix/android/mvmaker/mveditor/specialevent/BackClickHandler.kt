/*
 * Ignores the clicked view; when the fragment has no activity, the null checks turn the call into
 * a no-op, and otherwise the pop is queued rather than run at once.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

/**
 * 返回键点击处理器
 * 处理返回上一页的操作
 */
class BackClickHandler(private val fragment: EventCreationFragment) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        // 弹出返回栈，关闭当前fragment
        fragment.activity?.supportFragmentManager?.popBackStack()
        return Unit
    }
}
