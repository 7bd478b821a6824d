/*
 * A callback that dismisses the process fragment, allowing state loss, only when passed true.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

private class AutoTextProcessDismissObserver(
    private val fragment: AutoTextProcessFragment
) : (Boolean) -> Unit {
    override fun invoke(dismiss: Boolean) {
        if (dismiss) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
