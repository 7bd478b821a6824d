/*
 * Click handler that closes the remove-ad screen by finishing its activity.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View

internal class RemoveAdCloseListener(private val activity: IapRemoveAdActivity) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.finish()
    }
}
