/*
 * True only when the intent's entrance extra equals "retaining"; a missing extra gives false.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

class IsRetainingEntranceBlock(private val activity: IapExportActivity) : () -> Any {
  override fun invoke(): Any = activity.intent.getStringExtra("entrance") == "retaining"
}
