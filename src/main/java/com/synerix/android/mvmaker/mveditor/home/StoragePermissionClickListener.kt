/*
 * Takes the same permission path as the import button but clears importRequested. With storage
 * permission it goes straight to onPermissionGranted; without it, it queues HomeRefreshAction,
 * resets permissionAsked and requests permission.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import app.helper.ClipEffectHelper

internal class StoragePermissionClickListener(val fragment: HistoryProjectFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.importRequested = false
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
