package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import com.google.common.base.m_2

class CoverConfirmCallback(private val dialog: CoverBottomDialog) : Function1<String, Unit> {
    override operator fun invoke(arg: String) {
        // Logs the event first, then hides the loading view (8 is View.GONE) and dismisses.
        m_2.l0("ve_3_13_cover_confirm", CoverEventBundleFiller(dialog, arg))
        dialog.binding.frameContainer.setVisibility(8)
        dialog.dismissDialog()
    }
}
