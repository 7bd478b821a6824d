/*
 * Toolkit action that asks ShareHelper to open the app with this package name, then logs the
 * toolkit tap with the vidma parameters. requireActivity throws if the fragment is detached.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.export.ShareHelper
import com.google.common.base.m_2

class ToolkitVidmaLaunchAction(private val fragment: ToolAdapter) : () -> Unit {
    override fun invoke() {
        val activity = fragment.fragment.requireActivity()
        val target = "vidma.screenrecorder.videorecorder.videoeditor.pro"
        ShareHelper.openApp(activity, target)
        m_2.l0("ve_1_10_toolkit_tap", MattingControllerModule.vidmaTapParams)
    }
}
