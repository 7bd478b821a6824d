package com.synerix.android.mvmaker.mveditor.edit.menu

import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.vidma.editor.R
import guide.GradientConfig
import guide.GuideConfig
import kotlinx.coroutines.delay

/**
 * The guide that points a first-time user at the editor's tool row: after [delayMs] it highlights
 * the bottom menu with a tip, once per guide key (or again when forced).
 */
object MaterialGuideDialog {
    suspend fun show(activity: EditActivity, key: String, force: Boolean, delayMs: Long) {
        delay(delayMs)
        val prefKey = "material_guide_$key"
        if (!force && AppPrefs.getBoolean(prefKey, false)) {
            return
        }
        if (activity.isActivityDestroyed()) {
            return
        }
        AppPrefs.putBoolean(prefKey, true)
        val tip = GradientConfig()
        tip.extra = activity.getString(R.string.vidma_guide_tap_tools)
        val config = GuideConfig(4)
        config.view = activity.binding.trackList
        config.config = tip
        activity.viewModel.guideEvents.i(config)
    }
}
