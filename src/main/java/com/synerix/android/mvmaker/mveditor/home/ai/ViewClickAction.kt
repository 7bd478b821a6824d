/*
 * Click handler that starts processing through AiProcessActivity's onStartProcess.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View

internal class ViewClickAction(private val activity: AiProcessActivity) : (View) -> Unit {
  override fun invoke(it: View) {
    activity.onStartProcess()
  }
}
