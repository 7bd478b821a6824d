/*
 * Click listener that forwards every tap to the activity's onTap.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View

class IapAiTapHandler(val activity: IapAIActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.onTap()
    }
}
