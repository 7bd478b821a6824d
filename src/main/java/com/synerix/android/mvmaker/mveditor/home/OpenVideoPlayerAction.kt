/*
 * Passes a fixed package name to ShareHelper.openApp with the fragment's activity, then calls l0
 * with the toolkit tap event and VIDEO_PLAYER_TAP; requireActivity throws if the fragment is
 * detached.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.export.ShareHelper

internal class OpenVideoPlayerAction(
    private val owner: ToolAdapter
):Function0<Unit>{
    override fun invoke() {
        val context = owner.fragment.requireActivity()
        ShareHelper.openApp(context,"vidma.mkv.xvideo.player.videoplayer.free")
        com.google.common.base.m_2.l0(
            "ve_1_10_toolkit_tap",
            HomeTabEventNames.VIDEO_PLAYER_TAP
        )
    }
}
