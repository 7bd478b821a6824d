package com.synerix.android.mvmaker.mveditor.edit.animation

import guide.GuideConfig
import h5.GuideTip
import h5.TrackGuideEvent

/**
 * Shows each guide posted to EditViewModel.guideEvents: the posted GuideConfig (a view and a tip)
 * becomes a TrackGuideEvent for GuideEventHandler. Null (a handled guide cleared) shows nothing.
 */
class GuideConfigCallback(private val controller: EditGuideController) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val config = value as? GuideConfig ?: return
        val tipConfig = config.config
        val tip = GuideTip(
            text = tipConfig?.extra?.toString() ?: "",
            position = tipConfig?.type ?: 0,
            yOffset = tipConfig?.index ?: 0,
        )
        GuideEventHandler(controller).invoke(TrackGuideEvent(config.kind, config.view, tip))
    }
}
