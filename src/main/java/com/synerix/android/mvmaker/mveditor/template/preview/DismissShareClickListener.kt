/*
 * Click handler that closes the share sheet via dismissAllowingStateLoss, which does not throw
 * after its state is saved.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.view.View

/**
 * 点击关闭分享弹窗
 */
internal class DismissShareClickListener(
    private val fragment: ShareBottomFragment,
) : (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View) {
        fragment.dismissAllowingStateLoss()
    }
}
