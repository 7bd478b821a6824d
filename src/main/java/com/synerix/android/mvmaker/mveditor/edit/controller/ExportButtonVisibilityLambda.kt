/*
 * Runs for each history ActionInfo and switches the export buttons between the pro and the normal
 * one. A null ActionInfo changes nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.View
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import app.history.ActionInfo
import app.editor.util.MediaEditUtils

class ExportButtonVisibilityLambda(
    private val controller: LiveWindowViewController
) : Function1<ActionInfo?, Unit> {
    override fun invoke(p1: ActionInfo?) {
        p1?.run {
            // True only for a non-VIP user who has free edit access and either cannot export
            // without a watermark or whose snapshot uses pro features. Example: non-VIP,
            // watermark-free export allowed, no pro features gives false.
            val isPro = !AppSettings.isVip() &&
                    (!RewardPrefs.canExportWithoutWatermark(true) ||
                            MediaEditUtils.hasProFeatures(
                                snapshot.videoFxInfoList,
                                snapshot.videoClipInfoList,
                                snapshot.captionInfoList,
                                snapshot.pipClipInfoList,
                                snapshot.audioClipInfoList,
                                snapshot.coverInfo
                            )) && AppSettings.hasFreeEditAccess()
            // Exactly one button shows. The normal button uses INVISIBLE rather than GONE, so its
            // layout space stays reserved while the pro button shows.
            controller.binding.tvProExport.visibility =
                if (isPro) View.VISIBLE else View.GONE
            controller.binding.tvExport.visibility =
                if (isPro) View.INVISIBLE else View.VISIBLE
        }
    }
}
