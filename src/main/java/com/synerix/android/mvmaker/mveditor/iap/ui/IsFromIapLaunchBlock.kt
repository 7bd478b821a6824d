/*
 * Reads the intent's is_from_iap_launch extra, giving false when the extra is absent.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

class IsFromIapLaunchBlock(private val activity: IapExportActivity) : () -> Any {
  override fun invoke(): Any = activity.intent.getBooleanExtra("is_from_iap_launch", false)
}
