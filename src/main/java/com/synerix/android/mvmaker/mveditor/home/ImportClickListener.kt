/*
 * Handles the import button. It marks the request as an import, then goes straight to
 * onPermissionGranted when storage permission is already held. Otherwise it queues
 * HomeRefreshAction as the pending action, resets permissionAsked and requests permission.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import app.helper.ClipEffectHelper

internal class ImportClickListener(val fragment: HistoryProjectFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.importRequested = true
        fragment.activity?.let { activity ->
            if (ClipEffectHelper.hasStoragePermission(activity)) {
                fragment.onPermissionGranted()
                return@let
            }
            fragment.pendingAction = HomeRefreshAction(fragment)
            fragment.permissionAsked = false
            fragment.requestPermission()
        }
    }
}
