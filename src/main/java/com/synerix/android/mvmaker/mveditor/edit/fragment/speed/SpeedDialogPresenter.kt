package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.SpeedInfo

/**
 * What the speed dialog's cancel and confirm buttons (SpeedDialogClickListener) do with the host's
 * SpeedFragmentListener: compare the speed the dialog opened with against the clip's, restore it,
 * report the cancel, or commit the edited speed.
 */
class SpeedDialogPresenter(private val fragment: SpeedBottomDialogFragment) {
    private val listener: SpeedFragmentListener get() = fragment.listener

    /** Same speed, pitch flag, status and curve. */
    fun isSameSpeed(first: SpeedInfo, second: SpeedInfo): Boolean =
        !first.differsFrom(second) && first.speedStatus == second.speedStatus &&
            first.speedCurveInfo == second.speedCurveInfo

    /**
     * Puts a curve speed back: a host that rebuilds the clip from the saved points does it in
     * checkSpeedChanged; otherwise the curve is applied again as the curve page applies one.
     */
    fun restoreCurve(speedInfo: SpeedInfo) {
        if (!listener.checkSpeedChanged(fragment.timelinePosition, speedInfo)) {
            listener.isSpeedValid(speedInfo)
        }
    }

    fun applySpeedInfo(speedInfo: SpeedInfo, committed: Boolean) {
        listener.applySpeedInfo(speedInfo, committed)
    }

    /** The edit was cancelled: the host refreshes and reports it. */
    fun resetSpeed() {
        listener.notifyDataChanged()
    }

    /**
     * The pages already put the edited speed on the clip; confirming ends the edit (the host fits
     * animation and keyframes, saves the undo step and reports it) unless nothing changed.
     */
    fun confirmSpeed(isNoChange: Boolean) {
        listener.setPreviewing(isNoChange)
    }
}

/** The speed the dialog opened with. */
internal val SpeedBottomDialogFragment.speedInfo: SpeedInfo get() = speedInfoCopy

/** The clip's speed as edited by the pages. */
internal val SpeedBottomDialogFragment.originalSpeedInfo: SpeedInfo get() = mediaInfo.speedInfo

internal val SpeedBottomDialogFragment.clipInfo: MediaInfo get() = mediaInfo

internal val SpeedBottomDialogFragment.speedPresenter: SpeedDialogPresenter get() = SpeedDialogPresenter(this)
