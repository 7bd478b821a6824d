/*
 * Toolkit action that asks ShareHelper to open the app with this package name from the activity of
 * the adapter's fragment. It then logs the toolkit tap with the collart parameters.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.export.ShareHelper
import com.google.common.base.m_2

class ToolkitCollartLaunchAction(private val fragment: ToolAdapter) : () -> Unit {
    override fun invoke() {
        val activity = fragment.fragment.requireActivity()
        val target = "free.ai.photo.generator.collart.ai"
        ShareHelper.openApp(activity, target)
        m_2.l0("ve_1_10_toolkit_tap", MattingControllerModule.collartTapParams)
    }
}
