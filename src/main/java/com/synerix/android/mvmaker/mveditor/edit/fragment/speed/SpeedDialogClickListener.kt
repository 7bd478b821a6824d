/*
 * Handles clicks on the speed bottom dialog: mode 0 reverts the edit (the restore path) and any
 * other mode confirms it. Both paths work on the fragment's speedInfo and speedPresenter. If page
 * 1 of the pager shows the curve fragment with its content layout visible, the click only hides
 * that fragment's fx list mask and returns, and the dialog stays open. The confirm path makes this
 * check only when the speed status still matches the clip's. Otherwise the restore path ends with
 * resetSpeed, the confirm path ends with confirmSpeed, and both then dismiss the dialog.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.synerix.android.lib.log.LogHelper
import logging.AppLog

class SpeedDialogClickListener(
    private val fragment: SpeedBottomDialogFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // restore
            0 -> {
                with(fragment) {
                    // The restore path also needs a non-empty curve speed string before it treats
                    // the click as closing the curve panel.
                    if (binding.viewPager.currentItem == 1
                        && binding.viewPager.adapter is SpeedPagerAdapter
                    ) {
                        val curveFragment =
                            (binding.viewPager.adapter as SpeedPagerAdapter).curveFragment
                        if (curveFragment.binding?.contentLayout?.visibility == View.VISIBLE
                            && !TextUtils.isEmpty(curveFragment.speedInfo.speedCurveInfo?.speed)
                        ) {
                            curveFragment.setFxListMaskVisible(false)
                            return
                        }
                    }
                    val speedInfo = speedInfo
                    if (AppLog.isLoggable(2)) {
                        val msg =
                            "restoreSpeed()," +
                                    "oldSpeedStatus = ${speedInfo.speedStatus}, " +
                                    "oldSpeed = ${speedInfo.speed}," +
                                    "  oldCurveSpeed = ${speedInfo.speedCurveInfo}"
                        Log.v("speed_dialog", msg)
                        if (AppLog.writeToFile) {
                            LogHelper.v("speed_dialog", msg)
                        }
                    }
                    // When the presenter finds the original and current info the same, nothing is
                    // reapplied, but resetSpeed and dismiss still run.
                    val isSameSpeed = speedPresenter.isSameSpeed(originalSpeedInfo, speedInfo)
                    if (!isSameSpeed) {
                        val speedStatus = speedInfo.speedStatus
                        // Status 2 reapplies speedInfo unchanged, and status 1 restores the curve
                        // when one is set. Status 1 without a curve, and every other status, first
                        // sets speed to 1.0f on the fragment's own speedInfo object and then
                        // applies it.
                        if (speedStatus == 2) {
                            speedPresenter.applySpeedInfo(speedInfo, false)
                        } else if (speedStatus == 1) {
                            if (speedInfo.speedCurveInfo != null) {
                                speedPresenter.restoreCurve(speedInfo)
                            } else {
                                speedInfo.speed = 1.0f
                                speedPresenter.applySpeedInfo(speedInfo, false)
                            }
                        } else {
                            speedInfo.speed = 1.0f
                            speedPresenter.applySpeedInfo(speedInfo, false)
                        }
                    }
                    speedPresenter.resetSpeed()
                    dismiss()
                }
            }

            else -> {
                fragment.apply {
                    val speedInfo = speedInfo
                    // Stays false whenever the current status differs from the clip's, so
                    // confirmSpeed then receives false.
                    var isNoChange = false
                    if (speedInfo.speedStatus == clipInfo.speedInfo.speedStatus) {
                        if (binding.viewPager.currentItem == 1) {
                            // A null current curve gives null here, which the == true test turns
                            // into false.
                            isNoChange = speedInfo.speedCurveInfo?.equals(clipInfo.speedInfo.speedCurveInfo) == true

                            if (binding.viewPager.adapter is SpeedPagerAdapter) {
                                val curveFragment =
                                    (binding.viewPager.adapter as SpeedPagerAdapter).curveFragment
                                if (curveFragment.binding?.contentLayout?.visibility
                                    == View.VISIBLE
                                ) {
                                    curveFragment.setFxListMaskVisible(false)
                                    return
                                }
                            }
                        } else {
                            // Other pages compare the plain speed floats exactly, e.g. 1.0f
                            // against 1.0f gives true.
                            isNoChange = speedInfo.speed == clipInfo.speedInfo.speed
                        }
                    }
                    speedPresenter.confirmSpeed(isNoChange)
                    dismiss()
                }
            }
        }
    }
}
