/*
 * Click listener that opens the AI purchase activity's purchase flow.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View

class IapAiOpenHandler(val activity: IapAIActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.openPurchase()
    }
}
