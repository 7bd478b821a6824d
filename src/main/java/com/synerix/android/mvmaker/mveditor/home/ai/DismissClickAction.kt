/*
 * Closes the AiStylesFragment dialog on any click, even after state is saved.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View

internal class DismissClickAction(private val fragment: AiStylesFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    fragment.dismissAllowingStateLoss()
  }
}
