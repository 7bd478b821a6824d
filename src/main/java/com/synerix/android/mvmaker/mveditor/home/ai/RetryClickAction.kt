/*
 * On retry it passes the activity's analytics event on, then starts FilePathMediaCoroutine for the
 * given URL on the IO dispatcher, with null as its third argument.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View
import com.google.common.base.m_2
import kotlinx.coroutines.launch

internal class RetryClickAction(private val activity: AiProcessActivity, private val url: String) :
    (View) -> Unit {
  override fun invoke(view: View) {
    m_2.j0(activity.analyticsEvent)
    kotlinx.coroutines.f0_2.i(activity).launch(
        kotlinx.coroutines.Dispatchers.IO,
        block = FilePathMediaCoroutine(
            url, activity, null
        )
    )
  }
}
