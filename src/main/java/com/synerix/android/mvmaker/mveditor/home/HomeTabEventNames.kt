package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle

/**
 * The home screen's event parameters under the names its click handlers use. Most are the shared
 * MattingControllerModule actions: a Bundle filler for an analytics event, or (CREATE_CLICK,
 * VIP_CENTER_DIALOG) the extras a launched page gets.
 */
object HomeTabEventNames {
    /** Extras of the page opened from the create screen: entrance home_create, type home_icon. */
    @JvmField
    val CREATE_CLICK = MattingControllerModule.ACTION_8

    /** vip_center_show from the home icon. */
    @JvmField
    val VIP_CENTER_SHOW = MattingControllerModule.ACTION_9

    /** Extras of the VIP page opened from the home icon: entrance home_creation. */
    @JvmField
    val VIP_CENTER_DIALOG = MattingControllerModule.ACTION_10

    @JvmField
    val FX_TAP = MattingControllerModule.ACTION_20

    @JvmField
    val VIDEO_PLAYER_TAP = MattingControllerModule.ACTION_23

    @JvmField
    val TOOLKIT_AUTOCUT = MattingControllerModule.ACTION_24
}

/** Toolkit tap parameters of the stt and extract tools. */
object ToolkitTapParams {
    @JvmField
    val STT = MattingControllerModule.ACTION_25

    @JvmField
    val EXTRACT = MattingControllerModule.ACTION_26
}

/** ve_1_3_9_home_tab_tap parameters: which tab was switched to (or scrolled up). */
object HomeTabTapParams {
    @JvmField
    val project = MattingControllerModule.ACTION_16

    @JvmField
    val createAgain = MattingControllerModule.ACTION_17

    @JvmField
    val create = MattingControllerModule.ACTION_18

    @JvmField
    val template = MattingControllerModule.ACTION_19
}

/** Toolkit tap of the filter tool. */
object FilterToolkitTapParams : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", "filter")
    }
}

/** A toolkit tap whose parameters name only the tool. */
internal class ToolTypeParams(private val type: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type)
    }
}

/** ve_1_3_home_show: whether this is the first launch and whether the user is VIP. */
object HomeEventParams {
    @JvmField
    val homeShow = MattingControllerModule.ACTION_7
}

/** Parameters of the failed-restore events of a saved project. */
object RestoreEventParams {
    /** The project file could not be read. */
    @JvmField
    val restoreFailedParams = MattingControllerModule.ACTION_2

    /** The project holds no video clip. */
    @JvmField
    val emptyProjectParams = MattingControllerModule.ACTION_3
}
