/*
 * Closes the AI purchase screen by first navigating home, then finishing the activity.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View

class IapAiCloseHandler(val activity: IapAIActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.navigateToHome()
        activity.finish()
    }
}
