/*
 * On click it first passes the activity's source type on, then shows a short toast saying the
 * creation has been saved.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View
import android.widget.Toast
import com.google.common.base.m_2
import com.vidma.editor.R

internal class SaveCompleteToastAction(private val activity: AiProcessActivity) :
    (View) -> Unit {
  override fun invoke(it: View) {
    m_2.j0(activity.sourceType)
    Toast.makeText(activity, R.string.vidma_creation_has_been_saved, Toast.LENGTH_SHORT).show()
  }
}
