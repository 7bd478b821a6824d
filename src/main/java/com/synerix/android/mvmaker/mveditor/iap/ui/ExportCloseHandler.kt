/*
 * Used as a click listener, it finishes the given IapExportActivity no matter which view was
 * tapped.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View

/**
 * 关闭付费界面
 *
 */
class ExportCloseHandler(private val activity: IapExportActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
