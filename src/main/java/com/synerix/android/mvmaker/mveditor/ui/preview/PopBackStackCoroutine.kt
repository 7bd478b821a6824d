/*
 * Pops the host activity's back stack, retrying after waitFor(5) each time the pop throws
 * IllegalStateException; with no activity the loop ends at once.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import extensions.waitFor

/**
 * 弹出回退栈, 失败时稍后重试
 */
suspend fun MediaPreviewFragment.popBackStackCoroutine() {
    while (true) {
        try {
            activity?.supportFragmentManager?.popBackStack()
            break
        } catch (e: IllegalStateException) {
            // 稍后重试
            waitFor(5)
        }
    }
}
